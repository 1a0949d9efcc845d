package app.bar.data;

import g.a.a;

public final class BarRepositoryFactory implements f.a.b_2 {
  public final a<e.c.b.m.h_2> databaseProvider;

  public final a<String> userIdProvider;

  public BarRepositoryFactory(
      a<e.c.b.m.h_2> databaseProvider, a<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // A fresh repository per call, holding its own lazily built reference.
    return new BarRepository(databaseProvider.get(), userIdProvider.get());
  }
}
