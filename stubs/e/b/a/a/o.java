package e.b.a.a;

/** Stand-in for FirebaseUI's R.string: its string resources, kept in the app's resources. */
public final class o {
    public static final int default_web_client_id = com.pelvetix.apps.quickbarbell.R.string.default_web_client_id;
}
