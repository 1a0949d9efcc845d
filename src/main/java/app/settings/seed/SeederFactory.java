package app.settings.seed;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Although it sits beside PoundSeederFactory, this one yields a KilogramStep made from the two
 * providers.
 */
public final class SeederFactory implements Factory {
  public final Provider<BarRepository> repositoryProvider;

  public final Provider<DiskRepository> storeProvider;

  public SeederFactory(Provider<BarRepository> repositoryProvider,
      Provider<DiskRepository> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new instance.
    return new KilogramStep(repositoryProvider.get(), storeProvider.get());
  }
}
