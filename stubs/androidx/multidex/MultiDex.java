package androidx.multidex;

import android.content.Context;

/** Stand-in for androidx's MultiDex: the platform loads every dex file itself, so install does nothing. */
public final class MultiDex {
    public static void install(Context context) {
    }
}
