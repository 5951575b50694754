package io.realm.rx;

/** Stand-in for Realm's object change: the object as it now is. */
public final class tinamou_2<E> {
    public final E object;

    public tinamou_2(E object) {
        this.object = object;
    }
}
