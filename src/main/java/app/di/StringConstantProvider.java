/*
 * Supplies a String built from a fixed encoded constant through TextCodec.decode. AppComponent
 * caches it with DoubleCheck and passes it to BillingManagerFactory, so the decoding runs once per
 * component.
 */
package app.di;

import app.error.DataException;
import app.error.TextCodec;

import dagger.internal.Factory;

public final class StringConstantProvider implements Factory {
  public static final StringConstantProvider INSTANCE = new StringConstantProvider();

  @Override
  public Object get() {
    String result;
    try {
      // The constant is fixed in the code, so every call that succeeds yields the same string.
      result = new String(TextCodec.decode("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUFsT0hBaWZtM0l1cFhhTndsbDJ4TEcxazZkbzVnQldpWXhORTc3dzF2YTRpV3puNVA3end0aWtJdDhaVGI3b01wN3QveFE1VG1CQUNETmQwZmtKM0o1VzRkTmE1YVllUXB2emFJS1FCZ3NqOTAzL0lKMzM1MGJneVlzeFpRNXh6SEhVejRubzRGZ2wzMkVIWE5jUFNCMlF4VktxTmtpWGdtM3l0NkpvZ1Q1eGFEYVppSTFSaDh6bmtRL1YzdmxxT0RNTENpRlhHcHYvT1VVTnhQaTFGeEpoSnYwYUdrSWY2MW5hVnFPV3pwcFkwMjJXaTZlb3pGVXpXMkY3ZGNnM2ROKy9LNG0vSmZ6Sjg0S21xUHBWSkR4UUo2WjRHUldjc25Za0NGK3RDUW5UYkVRbkhpa2hVWTRLNHY0S05wZFE5RzhIcU1MNTdRYkFXdy9IR1pBYklCQXdJREFRQUI="));
    } catch (DataException ignore) {
      // Decoding failed: fall back to an empty string.
      result = "";
    }
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
