/*
 * Dagger factory that builds a PoundSeeder from the bar and disc repository providers. Both
 * providers are asked for a value on every get() call, so a new seeder is made each time.
 */
package app.settings.seed;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoundSeederFactory implements Factory {
  public final Provider<BarRepository> barRepositoryProvider;

  public final Provider<DiskRepository> diskRepositoryProvider;

  public PoundSeederFactory(Provider<BarRepository> barRepositoryProvider,
      Provider<DiskRepository> diskRepositoryProvider) {
    this.barRepositoryProvider = barRepositoryProvider;
    this.diskRepositoryProvider = diskRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PoundSeeder(barRepositoryProvider.get(), diskRepositoryProvider.get());
  }
}
