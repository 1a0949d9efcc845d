package e.c.a.a.d.o;

import android.text.TextUtils;

/** Stand-in for the shrunk play-services Preconditions. */
public final class s {
    public static <T> T n(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static <T> T m(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String j(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void g(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }
}
