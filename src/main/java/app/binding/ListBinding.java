/*
 * Holds references to a list screen's root layout, inner container, button and RecyclerView. Each
 * is assigned once by the constructor from the matching argument, so screen code can set up the
 * list without looking views up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ListBinding {
  public final CoordinatorLayout rootView;

  public final CoordinatorLayout container;

  public final MaterialButton button;

  public final RecyclerView list;

  /**
   * container is the third argument and list the last. Several arguments share a type, so passing
   * them in another order compiles but binds the wrong views.
   */
  public ListBinding(
      CoordinatorLayout rootView,
      ImageView image,
      CoordinatorLayout container,
      MaterialCardView frame,
      Guideline guideline,
      Guideline leftGuideline,
      MaterialCardView header,
      MaterialButton button,
      TextView title,
      TextView title2,
      RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.list = list;
  }
}
