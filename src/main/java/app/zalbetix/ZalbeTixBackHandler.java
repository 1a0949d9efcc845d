/*
 * Back-press callback for ZalbeTixFragment. A press while the shop button is expanded only
 * collapses it. Otherwise the callback disables itself and forwards the press to the activity, so
 * the activity's own back handling runs instead of returning to this callback.
 */
package app.zalbetix;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;

public class ZalbeTixBackHandler extends OnBackPressedCallback {

        public final ZalbeTixFragment fragment;

        public ZalbeTixBackHandler(ZalbeTixFragment fragment, boolean enabled) {
            super(enabled);
            this.fragment = fragment;
        }

        @Override
        public void handleOnBackPressed() {
            FloatingActionButton shopButton = fragment.shopButton;
            if (shopButton.isExpanded()) {
                shopButton.setExpanded(false);
            }
            else {
                setEnabled(false);
                fragment.requireActivity().onBackPressed();
            }
        }
    }
