package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.xml.Logger;
import e.c.b.m.a;

public class NonEmptyIntListener implements e.c.b.m.s {
  public final MutableLiveData liveData;
  public NonEmptyIntListener(DiskRepository repository, MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void b(a dataSnapshot) {
    // Posts true when the snapshot has at least one child.
    liveData.setValue(dataSnapshot.a_4.c.C() > 0);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
