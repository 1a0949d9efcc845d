/*
 * Dagger factory that builds a KilogramStep from the bar and disc repository providers. Both
 * providers are asked for a value on every get() call, so a new instance is made each time.
 */
package app.settings.seed;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeederFactory implements Factory {
  public final Provider<BarRepository> barRepositoryProvider;

  public final Provider<DiskRepository> diskRepositoryProvider;

  public SeederFactory(Provider<BarRepository> barRepositoryProvider,
      Provider<DiskRepository> diskRepositoryProvider) {
    this.barRepositoryProvider = barRepositoryProvider;
    this.diskRepositoryProvider = diskRepositoryProvider;
  }

  @Override
  public Object get() {
    return new KilogramStep(barRepositoryProvider.get(), diskRepositoryProvider.get());
  }
}
