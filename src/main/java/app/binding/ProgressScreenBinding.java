/*
 * Holds the root layout and the ProgressBar of a progress screen. Both are set once by the
 * constructor, so screen code can reach the progress view without a lookup.
 */
package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelvetix.quickbarbell.views.HLDigitalFlywheel;
import com.pelvetix.quickbarbell.views.HLSpinnerProgressBar;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.HLWeightMemoryListView;

public final class ProgressScreenBinding {
  public final CoordinatorLayout rootView;

  public final ProgressBar progressBar;

  /**
   * rootView and root are both CoordinatorLayout, and flywheel1 to flywheel3 share one type.
   * Callers must keep this exact order, because a swap compiles without error.
   */
  public ProgressScreenBinding(
      CoordinatorLayout rootView,
      MaterialCheckBox checkBox,
      ProgressBar progressBar,
      CoordinatorLayout root,
      HLDigitalFlywheel flywheel1,
      HLDigitalFlywheel flywheel2,
      HLDigitalFlywheel flywheel3,
      MaterialButton button,
      HLWeightMemoryListView weightMemoryView,
      HLSpinnerProgressBar flywheelBar,
      TextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }
}
