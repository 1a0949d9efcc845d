package app.bar.data;

import g.a.a;

public final class StateRepositoryFactory implements f.a.b_2 {
  public final a<e.c.b.m.h_2> databaseProvider;

  public final a<String> userIdProvider;

  public StateRepositoryFactory(
      a<e.c.b.m.h_2> databaseProvider, a<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // One repository per call, scoped to this user.
    return new StateRepository(databaseProvider.get(), userIdProvider.get());
  }
}
