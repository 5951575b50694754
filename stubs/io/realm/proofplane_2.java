package io.realm;

/** Stand-in for Realm's dynamic realm, a type brirevex's flows observe. */
public interface proofplane_2 {
}
