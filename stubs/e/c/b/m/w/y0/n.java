package e.c.b.m.w.y0;

import android.net.Uri;

/** Stand-in for the database's Utilities: parses a database URL into its root and path. */
public final class n {
    public static i_2 e(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        return new i_2(uri.getScheme() + "://" + uri.getAuthority(), path);
    }
}
