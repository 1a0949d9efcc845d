/*
 * Supplies FirebaseFunctions through the single stateless INSTANCE. AppComponent caches the result
 * with DoubleCheck, so ConfigWrapperFactory receives the same object on each of its calls.
 */
package app.di;

import dagger.internal.Factory;

import com.google.firebase.functions.FirebaseFunctions;

public final class FirebaseOptionsProvider implements Factory {
  public static final FirebaseOptionsProvider INSTANCE = new FirebaseOptionsProvider();

  /**
   * Passes on the result of FirebaseFunctions.getInstance(), checked to be non-null.
   */
  @Override
  public Object get() {
    FirebaseFunctions result = FirebaseFunctions.getInstance();
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
