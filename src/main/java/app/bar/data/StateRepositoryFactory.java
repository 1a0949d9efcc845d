/*
 * Dagger factory that builds a new StateRepository on every get call, reading the database and
 * user id from their providers at that moment.
 */
package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.firebase.database.FirebaseDatabase;

public final class StateRepositoryFactory implements Factory {
  public final Provider<FirebaseDatabase> databaseProvider;

  public final Provider<String> userIdProvider;

  public StateRepositoryFactory(
      Provider<FirebaseDatabase> databaseProvider, Provider<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    return new StateRepository(databaseProvider.get(), userIdProvider.get());
  }
}
