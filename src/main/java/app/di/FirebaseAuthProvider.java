package app.di;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthProvider implements f.a.b_2 {
  public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();

  /**
   * Passes on whatever FirebaseAuth.getInstance() returns, checked to be non-null.
   */
  @Override
  public Object get() {
    FirebaseAuth result = FirebaseAuth.getInstance();
    e.c.b.u.f_2.b(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
