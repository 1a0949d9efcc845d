/*
 * Holds references to a card layout's root view, title and button. The constructor fills them in
 * once, so code that shows the card can reach these views without searching the view tree.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding {
  /**
   * All fields are final, so a binding keeps the views it was built with.
   */
  public final CoordinatorLayout rootView;

  public final TextView title;

  public final MaterialButton button;

  public CardBinding(
      CoordinatorLayout rootView,
      CoordinatorLayout root,
      MaterialCardView frame,
      Guideline startGuideline,
      Guideline endGuideline,
      TextView title,
      MaterialButton button) {
    this.rootView = rootView;
    this.title = title;
    this.button = button;
  }
}
