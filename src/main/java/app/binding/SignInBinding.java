/*
 * Holds the root ConstraintLayout and the SignInButton of a sign-in layout. Both are set once by
 * the constructor, so screen code can reach the button without a view lookup.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.SignInButton;

public final class SignInBinding {
  public final ConstraintLayout rootView;

  public final SignInButton signInButton;

  public SignInBinding(
      ConstraintLayout rootView,
      TextView signIn,
      SignInButton signInButton,
      TextView subtitle,
      AppCompatImageView logo) {
    this.rootView = rootView;
    this.signInButton = signInButton;
  }
}
