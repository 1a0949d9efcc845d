package app.di;

public final class FirebaseOptionsProvider implements f.a.b_2 {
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
