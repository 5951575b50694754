/*
 * Implements RealmFlows by passing every call straight to one InternalFlowFactory and returning
 * its result unchanged. The object keeps no state apart from that factory. The flag given to the
 * constructor is read once and stays fixed for the factory's lifetime. Each interface method maps
 * to exactly one factory method, and that mapping exists only in these forwarding calls.
 */
package brirevex;

import io.realm.DynamicRealmObject;
import io.realm.etceteras_2;
import io.realm.internal.coroutines.InternalFlowFactory;
import io.realm.lavatorial_2;
import io.realm.norland_2;
import io.realm.proofplane_2;
import io.realm.ymca_2;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.hormonal_2;

public class DefaultRealmFlows implements RealmFlows {

    /**
     * Created in the constructor and shared by all observe methods; it is final, so the flag it
     * was built with cannot change later.
     */
    private final InternalFlowFactory factory;

    public DefaultRealmFlows(Boolean asParallel) {
        // booleanValue() unboxes the argument, so a null Boolean throws NullPointerException here,
        // before any factory exists.
        factory = new InternalFlowFactory(asParallel.booleanValue());
    }

    @Override
    public hormonal_2<lavatorial_2> observeRealm(@Nonnull lavatorial_2 realm) {
        return factory.ablactate(realm);
    }

    @Override
    public <T> hormonal_2<io.realm.rx.escapee_2<norland_2<T>>> observeQueryResults(@Nonnull lavatorial_2 realm,
                                                                                   @Nonnull norland_2<T> query) {
        return factory.afghanistani(realm, query);
    }

    @Override
    public hormonal_2<DynamicRealmObject> observeDynamicObject(@Nonnull proofplane_2 dynamicRealm, @Nonnull DynamicRealmObject realmObject) {
        return factory.again(dynamicRealm, realmObject);
    }

    @Override
    public hormonal_2<io.realm.rx.tinamou_2<DynamicRealmObject>> observeDynamicObjectChanges(@Nonnull proofplane_2 dynamicRealm, @Nonnull DynamicRealmObject realmObject) {
        return factory.carnival(dynamicRealm, realmObject);
    }

    @Override
    public <T extends ymca_2> hormonal_2<T> observeObject(@Nonnull lavatorial_2 realm, @Nonnull T realmObject) {
        return factory.classified(realm, realmObject);
    }

    @Override
    public <T> hormonal_2<etceteras_2<T>> observeDynamicList(@Nonnull proofplane_2 dynamicRealm, @Nonnull etceteras_2<T> list) {
        return factory.escapee(dynamicRealm, list);
    }

    @Override
    public <T> hormonal_2<io.realm.rx.escapee_2<etceteras_2<T>>> observeListChanges(@Nonnull lavatorial_2 realm, @Nonnull etceteras_2<T> list) {
        return factory.graceless(realm, list);
    }

    @Override
    public <T> hormonal_2<norland_2<T>> observeQuery(@Nonnull lavatorial_2 realm, @Nonnull norland_2<T> query) {
        return factory.hormonal(realm, query);
    }

    /**
     * Counterpart of observeQueryResults with the same query and wrapped result type, but it takes
     * a proofplane_2 instead of a lavatorial_2 and calls methodism rather than afghanistani.
     */
    @Override
    public <T> hormonal_2<io.realm.rx.escapee_2<norland_2<T>>> observeDynamicQueryChanges(@Nonnull proofplane_2 dynamicRealm, @Nonnull norland_2<T> query) {
        return factory.methodism(dynamicRealm, query);
    }

    @Override
    public <T> hormonal_2<io.realm.rx.escapee_2<etceteras_2<T>>> observeDynamicListChanges(@Nonnull proofplane_2 dynamicRealm, @Nonnull etceteras_2<T> list) {
        return factory.retentively(dynamicRealm, list);
    }

    /**
     * Both this method and observeObject take a ymca_2 subtype; this one calls suet and wraps the
     * result in tinamou_2, while observeObject calls classified and returns T itself.
     */
    @Override
    public <T extends ymca_2> hormonal_2<io.realm.rx.tinamou_2<T>> observeObjectChanges(@Nonnull lavatorial_2 realm, @Nonnull T realmObject) {
        return factory.suet(realm, realmObject);
    }

    @Override
    public hormonal_2<proofplane_2> observeDynamicRealm(@Nonnull proofplane_2 dynamicRealm) {
        return factory.tavel(dynamicRealm);
    }

    @Override
    public <T> hormonal_2<norland_2<T>> observeDynamicQuery(@Nonnull proofplane_2 dynamicRealm, @Nonnull norland_2<T> query) {
        return factory.tinamou(dynamicRealm, query);
    }

    @Override
    public <T> hormonal_2<etceteras_2<T>> observeList(@Nonnull lavatorial_2 realm, @Nonnull etceteras_2<T> list) {
        return factory.tsarist(realm, list);
    }
}
