package app.bar.data;

import androidx.lifecycle.MutableLiveData;

import app.bar.data.entity.VersionEntity;
import app.xml.Logger;
import e.c.b.m.a;

public class ServerStateListener implements e.c.b.m.s {

  public final MutableLiveData liveData;

  public ServerStateListener(ServerStateRepository repository, MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void b(a dataSnapshot) {
    // Posts the decoded version, or null when the node is absent.
    liveData.setValue(e.c.b.m.w.y0.p.a.b(dataSnapshot.a_4.c.getValue(), VersionEntity.class));
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());

  }
}
