package io.realm;

/** Stand-in for Realm's model type, which observed objects implement. */
public interface ymca_2 {
}
