package com.google.firebase.database.core;

/** Stand-in for the database's DatabaseConfig: k once in use, h with disk persistence on. */
public class DatabaseConfig {
    public boolean frozen;
    public boolean persistenceEnabled;
}
