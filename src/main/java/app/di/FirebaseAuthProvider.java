/*
 * Supplies the FirebaseAuth instance for the default app, failing with the given message if
 * getInstance returns null. AppComponent caches it through DoubleCheck.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

public final class FirebaseAuthProvider implements Factory {
  public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();

  @Override
  public Object get() {
    FirebaseAuth result = FirebaseAuth.getInstance();
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
