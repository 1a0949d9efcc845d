package e.a.b.a;

/** Stand-in for the shrinker's outlined string building helpers. */
public final class a {
    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }

    public static String c(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
