package io.realm;

/** Stand-in for Realm's dynamic object. */
public class DynamicRealmObject {
}
