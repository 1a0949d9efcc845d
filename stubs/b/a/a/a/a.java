package b.a.a.a;

import androidx.fragment.app.Fragment;

/** Stand-in for the shrinker's merged helpers: ViewModelProviders.of and the not-null checks. */
public final class a {
    public static c.o.v L0(Fragment fragment, c.o.v.b_2 factory) {
        return new c.o.v(fragment.viewModels, factory);
    }

    public static c.o.v L0(c.l.a.e_2 activity, c.o.v.b_2 factory) {
        return new c.o.v(activity.viewModels, factory);
    }

    public static void n(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void o(Object value, String name) {
        n(value, name);
    }
}
