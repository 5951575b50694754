package io.realm;

/** Stand-in for Realm's query results of T. */
public interface norland_2<T> {
}
