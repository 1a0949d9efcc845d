package com.google.android.gms.common.api;

import java.util.Objects;

/** Stand-in for play-services' Scope: an OAuth scope by name. */
public class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && name.equals(((Scope) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
