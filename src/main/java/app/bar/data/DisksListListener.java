package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.xml.Logger;
import e.c.b.m.a;

public class DisksListListener implements e.c.b.m.s {

  public final DiskRepository repository;
  public final MutableLiveData liveData;
  public DisksListListener(DiskRepository repository, MutableLiveData liveData) {
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }

  @Override
  public void b(a dataSnapshot) {
    // Every child is parsed into a WeightEntry and the list is posted in one update.
    liveData.setValue(DiskRepository.parseDisks(repository, dataSnapshot));
  }
}
