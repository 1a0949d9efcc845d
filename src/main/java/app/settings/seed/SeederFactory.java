package app.settings.seed;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;

/**
 * Although it sits beside PoundSeederFactory, this one yields a KilogramStep made from the two
 * providers.
 */
public final class SeederFactory implements f.a.b_2 {
  public final g.a.a<BarRepository> repositoryProvider;

  public final g.a.a<DiskRepository> storeProvider;

  public SeederFactory(g.a.a<BarRepository> repositoryProvider,
      g.a.a<DiskRepository> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new instance.
    return new KilogramStep(repositoryProvider.get(), storeProvider.get());
  }
}
