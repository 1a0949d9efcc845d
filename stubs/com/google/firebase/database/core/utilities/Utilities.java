package com.google.firebase.database.core.utilities;

import android.net.Uri;

import com.google.firebase.database.core.utilities.ParsedUrl;

/** Stand-in for the database's Utilities: parses a database URL into its root and path. */
public final class Utilities {
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        return new ParsedUrl(uri.getScheme() + "://" + uri.getAuthority(), path);
    }
}
