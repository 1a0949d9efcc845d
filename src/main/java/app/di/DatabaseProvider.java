/*
 * Resolves the default FirebaseApp's configured database URL to its FirebaseDatabase, rejecting an
 * empty URL or one that carries a path. It then switches on persistence before returning the
 * instance. The lookup runs under a lock on FirebaseDatabase.class, and the persistence switch
 * runs under locks on the instance and then its config. AppComponent wraps this provider in
 * DoubleCheck, so get runs once per component.
 */
package app.di;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;

import dagger.internal.Factory;

/**
 * Obtains the database instance for the app's configured URL and enables disk persistence on it.
 */
public final class DatabaseProvider implements Factory {
  public static final DatabaseProvider INSTANCE = new DatabaseProvider();

  @Override
  public Object get() {
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    firebaseApp.checkNotDeleted();
    String databaseUrl = firebaseApp.options.databaseUrl;
    FirebaseDatabase result;
    synchronized (FirebaseDatabase.class) {
      // An unset or empty databaseUrl in the app options stops here, before any parsing.
      if (TextUtils.isEmpty(databaseUrl)) {
        throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
      }
      ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
      // The URL must name the database root. A URL ending in a path such as /scores is rejected,
      // and the message quotes that path.
      if (!parsedUrl.path.isEmpty()) {
        throw new DatabaseException("Specified Database URL '" + databaseUrl
            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
            + parsedUrl.path.toString());
      }
      Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
      firebaseApp.checkNotDeleted();
      // The database component is looked up from the app's component runtime, and a missing one
      // fails the null check below.
      FirebaseDatabaseComponent component = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
      Preconditions.checkNotNull(component, "Firebase Database component is not present.");
      result = component.get(parsedUrl.repoInfo);
    }
    // Persistence can only be switched on before the instance is first used. If result.repo is
    // already set, this throws instead.
    synchronized (result) {
      if (result.repo != null) {
        throw new DatabaseException(new StringBuilder().append("Calls to ").append("setPersistenceEnabled")
            .append("() must be made before any other usage of FirebaseDatabase instance.").toString());
      }
      DatabaseConfig config = result.config;
      // The config also refuses changes once config.frozen marks it as in use.
      synchronized (config) {
        if (config.frozen) {
          throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
        }
        config.persistenceEnabled = true;
      }
    }
    // result cannot be null here, since synchronizing on it above would already have failed. This
    // check keeps the provider's non-null contract explicit.
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
