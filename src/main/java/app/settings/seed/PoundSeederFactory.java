package app.settings.seed;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;

/**
 * Each get() builds a new PoundSeeder from fresh provider lookups of both repositories.
 */
public final class PoundSeederFactory implements f.a.b_2 {
  public final g.a.a<BarRepository> repositoryProvider;

  public final g.a.a<DiskRepository> storeProvider;

  public PoundSeederFactory(g.a.a<BarRepository> repositoryProvider,
      g.a.a<DiskRepository> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // The repositories are passed in the order the constructor expects, bar repository first.
    return new PoundSeeder(repositoryProvider.get(), storeProvider.get());
  }
}
