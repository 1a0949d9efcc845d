package app.bar.data;

import app.xml.Logger;
import e.c.b.m.a;

public class NonEmptyLongListener implements e.c.b.m.s {
  public final c.o.o liveData;
  public NonEmptyLongListener(DiskRepository repository, c.o.o liveData) {
    this.liveData = liveData;
  }

  @Override
  public void b(a dataSnapshot) {
    // Posts true when the snapshot has at least one child, comparing against a long zero.
    liveData.j(dataSnapshot.a_4.c.C() > 0L);
  }

  @Override
  public void a(e.c.b.m.b_2 databaseError) {
    Logger.logErrorMessage(databaseError.toString());
  }
}
