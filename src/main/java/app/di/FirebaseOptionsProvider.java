package app.di;

import dagger.internal.Factory;

public final class FirebaseOptionsProvider implements Factory {
  public static final FirebaseOptionsProvider INSTANCE = new FirebaseOptionsProvider();

  /**
   * Passes on the result of g_2.a(), checked to be non-null.
   */
  @Override
  public Object get() {
    e.c.b.o.g_2 result = e.c.b.o.g_2.a();
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
