package app.config;

import e.c.b.o.g_2;

/**
 * Holds the client it is given, as is, in the public config field.
 */
public class ConfigWrapper {
    public final g_2 config;

    public ConfigWrapper(g_2 config) {
        this.config = config;
    }
}
