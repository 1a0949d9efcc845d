package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.xml.Logger;
import e.c.b.m.a;

public class NonEmptyCountListener implements e.c.b.m.s {
  public final MutableLiveData liveData;
  public NonEmptyCountListener(BarRepository repository, MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void b(a dataSnapshot) {
    // Posts whether the snapshot has any children, a Boolean on an untyped holder.
    liveData.setValue(dataSnapshot.a_4.c.C() > 0L);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
