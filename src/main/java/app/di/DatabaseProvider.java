package app.di;

import android.text.TextUtils;

import e.c.a.a.d.o.s;
import e.c.b.m.w.y0.n;

import dagger.internal.Factory;

/**
 * Obtains the database instance for the app's configured URL and enables disk persistence on it.
 */
public final class DatabaseProvider implements Factory {
  /**
   * Stateless, so the single shared INSTANCE can be reused.
   */
  public static final DatabaseProvider INSTANCE = new DatabaseProvider();

  @Override
  public Object get() {
    e.c.b.d_2 firebaseApp = e.c.b.d_2.c();
    firebaseApp.a();
    String databaseUrl = firebaseApp.c.c;
    e.c.b.m.h_2 result;
    // The lock order is the class first, then the database instance, then its config. Keep this
    // order if you add other code that takes these locks.
    synchronized (e.c.b.m.h_2.class) {
      // The URL must be non-empty and must point at the database root. A URL with any path fails
      // with the exception thrown below.
      if (TextUtils.isEmpty(databaseUrl)) {
        throw new e.c.b.m.c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
      }
      e.c.b.m.w.y0.i_2 parsedUrl = n.e(databaseUrl);
      if (!parsedUrl.b.isEmpty()) {
        throw new e.c.b.m.c_2("Specified Database URL '" + databaseUrl
            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
            + parsedUrl.b.toString());
      }
      s.n(firebaseApp, "Provided FirebaseApp must not be null.");
      firebaseApp.a();
      e.c.b.m.i_2 component = firebaseApp.d.a(e.c.b.m.i_2.class);
      s.n(component, "Firebase Database component is not present.");
      result = component.a(parsedUrl.a);
    }
    // Persistence can only be switched on before the instance is first used. If result.c is
    // already set, this throws instead.
    synchronized (result) {
      if (result.c != null) {
        throw new e.c.b.m.c_2(new StringBuilder().append("Calls to ").append("setPersistenceEnabled")
            .append("() must be made before any other usage of FirebaseDatabase instance.").toString());
      }
      e.c.b.m.w.h_2 config = result.b;
      // The config also refuses changes once config.k marks it as in use.
      synchronized (config) {
        if (config.k) {
          throw new e.c.b.m.c_2("Modifications to DatabaseConfig objects must occur before they are in use");
        }
        // This is the flag that enables disk persistence.
        config.h = true;
      }
    }
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
