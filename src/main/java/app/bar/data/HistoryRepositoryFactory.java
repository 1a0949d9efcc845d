package app.bar.data;

import g.a.a;

public final class HistoryRepositoryFactory implements f.a.b_2 {
  public final a<e.c.b.m.h_2> databaseProvider;

  public final a<String> userIdProvider;

  public HistoryRepositoryFactory(
      a<e.c.b.m.h_2> databaseProvider, a<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // Builds a separate repository for each request.
    return new HistoryRepository(databaseProvider.get(), userIdProvider.get());
  }
}
