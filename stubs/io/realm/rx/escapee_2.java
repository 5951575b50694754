package io.realm.rx;

/** Stand-in for Realm's collection change: the collection as it now is. */
public final class escapee_2<E> {
    public final E collection;

    public escapee_2(E collection) {
        this.collection = collection;
    }
}
