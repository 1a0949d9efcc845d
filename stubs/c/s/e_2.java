package c.s;

import android.content.Context;

/** Stand-in for the shrunk MultiDex: the platform loads every dex file itself, so install does nothing. */
public final class e_2 {
    public static void f(Context context) {
    }
}
