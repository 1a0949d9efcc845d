package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateRepositoryFactory implements Factory {
  public final Provider<e.c.b.m.h_2> databaseProvider;

  public final Provider<String> userIdProvider;

  public StateRepositoryFactory(
      Provider<e.c.b.m.h_2> databaseProvider, Provider<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // One repository per call, scoped to this user.
    return new StateRepository(databaseProvider.get(), userIdProvider.get());
  }
}
