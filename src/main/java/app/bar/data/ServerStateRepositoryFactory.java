package app.bar.data;

import g.a.a;

public final class ServerStateRepositoryFactory implements f.a.b_2 {
  public final a<e.c.b.m.h_2> databaseProvider;

  public ServerStateRepositoryFactory(a<e.c.b.m.h_2> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // One repository per call.
    return new ServerStateRepository(databaseProvider.get());
  }
}
