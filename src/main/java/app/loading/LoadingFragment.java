/*
 * Shows a static loading screen: it inflates the layout without attaching it to the container and
 * returns the root as a FrameLayout, failing fast if inflation gave nothing.
 */
package app.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.pelvetix.apps.quickbarbell.R;

public class LoadingFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_loading, container, false);

        if (view != null) {
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return (FrameLayout)view;
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
