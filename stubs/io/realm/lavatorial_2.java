package io.realm;

/** Stand-in for Realm's typed realm, a type brirevex's flows observe. */
public interface lavatorial_2 {
}
