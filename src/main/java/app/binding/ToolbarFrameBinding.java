/*
 * Keeps a FrameLayout and a Toolbar in final fields assigned by the constructor, so screen code
 * can use them directly.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarFrameBinding {
  public final FrameLayout frame;

  public final Toolbar toolbar;

  public ToolbarFrameBinding(
      FrameLayout rootView,
      FrameLayout frame,
      Toolbar toolbar) {
    this.frame = rootView;
    this.toolbar = toolbar;
  }
}
