package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiskRepositoryFactory implements Factory {
  public final Provider<e.c.b.m.h_2> databaseProvider;

  public final Provider<String> userIdProvider;

  public DiskRepositoryFactory(
      Provider<e.c.b.m.h_2> databaseProvider, Provider<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // Builds a separate repository for each request.
    return new DiskRepository(databaseProvider.get(), userIdProvider.get());
  }
}
