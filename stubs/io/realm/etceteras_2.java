package io.realm;

/** Stand-in for Realm's list of T. */
public interface etceteras_2<T> {
}
