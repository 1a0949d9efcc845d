package b.a.a.a;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Stand-in for the shrinker's merged helpers: ViewModelProviders.of and the not-null checks. */
public final class a {
    public static ViewModelProvider L0(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment.viewModels, factory);
    }

    public static ViewModelProvider L0(c.l.a.e_2 activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity.viewModels, factory);
    }

    public static void n(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void o(Object value, String name) {
        n(value, name);
    }
}
