package com.google.firebase.database.core.utilities;

/** Stand-in for the database's ParsedUrl: the database root a and the path b after it. */
public class ParsedUrl {
    public final String repoInfo;
    public final String path;

    public ParsedUrl(String a, String b) {
        this.repoInfo = a;
        this.path = b;
    }
}
