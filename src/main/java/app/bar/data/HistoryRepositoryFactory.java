package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryRepositoryFactory implements Factory {
  public final Provider<e.c.b.m.h_2> databaseProvider;

  public final Provider<String> userIdProvider;

  public HistoryRepositoryFactory(
      Provider<e.c.b.m.h_2> databaseProvider, Provider<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // Builds a separate repository for each request.
    return new HistoryRepository(databaseProvider.get(), userIdProvider.get());
  }
}
