/*
 * Dagger factory that builds a new DiskRepository on every get call, reading the database and user
 * id from their providers at that moment.
 */
package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.firebase.database.FirebaseDatabase;

public final class DiskRepositoryFactory implements Factory {
  public final Provider<FirebaseDatabase> databaseProvider;

  public final Provider<String> userIdProvider;

  public DiskRepositoryFactory(
      Provider<FirebaseDatabase> databaseProvider, Provider<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    return new DiskRepository(databaseProvider.get(), userIdProvider.get());
  }
}
