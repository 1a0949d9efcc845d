/*
 * Dagger factory that builds a new ServerStateRepository on every get call. It needs only the
 * database, since the node is not per user.
 */
package app.bar.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.firebase.database.FirebaseDatabase;

public final class ServerStateRepositoryFactory implements Factory {
  public final Provider<FirebaseDatabase> databaseProvider;

  public ServerStateRepositoryFactory(Provider<FirebaseDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return new ServerStateRepository(databaseProvider.get());
  }
}
