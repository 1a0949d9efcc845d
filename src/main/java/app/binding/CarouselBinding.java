/*
 * Holds references to a carousel screen's root layout, inner container, dotted scroll bar and OK
 * button. Each field is set once from the matching constructor argument, so screen code reaches
 * these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvetix.quickbarbell.views.HLDottedScrollBarView;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

public final class CarouselBinding {
  public final CoordinatorLayout rootView;

  public final CoordinatorLayout container;

  public final HLDottedScrollBarView scrollBar;

  public final MaterialButton actionOk;

  /**
   * rootView and container are separate CoordinatorLayout arguments, and container comes fourth.
   * Swapping same-typed arguments still compiles but binds the wrong views.
   */
  public CarouselBinding(
      CoordinatorLayout rootView,
      TextView title,
      CarouselView carousel,
      CoordinatorLayout container,
      HLDottedScrollBarView scrollBar,
      MaterialButton button,
      View horizontalOffset,
      MaterialButton actionCancel,
      MaterialButton actionOk,
      FloatingActionButton fab) {
    this.rootView = rootView;
    this.container = container;
    this.scrollBar = scrollBar;
    this.actionOk = actionOk;
  }
}
