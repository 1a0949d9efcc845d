package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerStateRepositoryFactory implements Factory {
  public final Provider<e.c.b.m.h_2> databaseProvider;

  public ServerStateRepositoryFactory(Provider<e.c.b.m.h_2> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // One repository per call.
    return new ServerStateRepository(databaseProvider.get());
  }
}
