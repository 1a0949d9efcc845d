package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx's Fragment, on the platform's android.app.Fragment. Each callback is
 * handed on under both names the app writes it with (onCreate/b0, onCreateView/e0,
 * onViewCreated/r0, onSaveInstanceState/o0); it owns a lifecycle (T) and its view models.
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner {
    /** The arguments, set when the fragment is created. */
    public Bundle h;
    /** The fragment's lifecycle. */
    public final LifecycleRegistry T = new LifecycleRegistry();
    /** The fragment's view models by class name. */
    public final Map<String, ViewModel> viewModels = new HashMap<>();

    @Override
    public Lifecycle getLifecycle() {
        return T;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = getArguments();
        b0(savedInstanceState);
        T.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void b0(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return e0(inflater, container, savedInstanceState);
    }

    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        r0(view, savedInstanceState);
    }

    public void r0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        o0(outState);
    }

    public void o0(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        T.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        T.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        T.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        T.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        T.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        for (ViewModel model : viewModels.values()) model.onCleared();
        viewModels.clear();
        super.onDestroy();
    }

    /** The hosting activity (requireActivity). */
    public c.l.a.e_2 D() {
        return (c.l.a.e_2) getActivity();
    }

    /** The resources (requireContext().getResources()). */
    public Resources O() {
        Activity activity = getActivity();
        return activity.getResources();
    }

    /** Starts an activity (startActivity). */
    public void G0(Intent intent) {
        startActivity(intent);
    }
}
