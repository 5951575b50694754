/*
 * Declares the observe methods that DefaultRealmFlows forwards to its factory. Query, list and
 * object targets each come in four forms: a lavatorial_2 form and a proofplane_2 form with Dynamic
 * in the name, each of which is either plain or wrapped. Query and list results are wrapped in
 * escapee_2 and object results in tinamou_2. The realm itself has only the two plain forms. The
 * wrapped lavatorial_2 query form is named observeQueryResults rather than following the Changes
 * pattern.
 */
package brirevex;

import io.realm.DynamicRealmObject;
import io.realm.etceteras_2;
import io.realm.lavatorial_2;
import io.realm.norland_2;
import io.realm.proofplane_2;
import io.realm.ymca_2;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.hormonal_2;

/**
 *
 * 这里主要定义了 Realm 转换 kotlin flow 的功能接口
 *
 */
public interface RealmFlows {

    /**
     * Plain form over a whole lavatorial_2; the flow carries the same type it was given, with no
     * wrapper.
     */
    hormonal_2<lavatorial_2> observeRealm(@Nonnull lavatorial_2 realm);

    <T> hormonal_2<io.realm.rx.escapee_2<norland_2<T>>> observeQueryResults(@Nonnull lavatorial_2 realm, @Nonnull norland_2<T> realmQuery);

    /**
     * The proofplane_2 object forms are fixed to DynamicRealmObject, whereas observeObject and
     * observeObjectChanges accept any T bounded by ymca_2.
     */
    hormonal_2<DynamicRealmObject> observeDynamicObject(
            @Nonnull proofplane_2 dynamicRealm, @Nonnull DynamicRealmObject realmObject);


    hormonal_2<io.realm.rx.tinamou_2<DynamicRealmObject>> observeDynamicObjectChanges(
            @Nonnull proofplane_2 dynamicRealm, @Nonnull DynamicRealmObject realmObject);

    <T extends ymca_2> hormonal_2<T> observeObject(
            @Nonnull lavatorial_2 realm, @Nonnull T realmObject);

    <T> hormonal_2<etceteras_2<T>> observeDynamicList(@Nonnull proofplane_2 dynamicRealm, @Nonnull etceteras_2<T> list);


    <T> hormonal_2<io.realm.rx.escapee_2<etceteras_2<T>>> observeListChanges(@Nonnull lavatorial_2 realm, @Nonnull etceteras_2<T> list);

    <T> hormonal_2<norland_2<T>> observeQuery(@Nonnull lavatorial_2 realm, @Nonnull norland_2<T> query);

    <T> hormonal_2<io.realm.rx.escapee_2<norland_2<T>>> observeDynamicQueryChanges(@Nonnull proofplane_2 dynamicRealm,
                                                                             @Nonnull norland_2<T> query);

    <T> hormonal_2<io.realm.rx.escapee_2<etceteras_2<T>>> observeDynamicListChanges(@Nonnull proofplane_2 dynamicRealm,
                                                                              @Nonnull etceteras_2<T> list);

    <T extends ymca_2> hormonal_2<io.realm.rx.tinamou_2<T>> observeObjectChanges(@Nonnull lavatorial_2 realm, @Nonnull T realmObject);

    /**
     * Counterpart of observeRealm for a proofplane_2; like it, this form has no wrapped variant.
     */
    hormonal_2<proofplane_2> observeDynamicRealm(@Nonnull proofplane_2 dynamicRealm);

    <T> hormonal_2<norland_2<T>> observeDynamicQuery(@Nonnull proofplane_2 dynamicRealm, @Nonnull norland_2<T> query);


    <T> hormonal_2<etceteras_2<T>> observeList(@Nonnull lavatorial_2 realm, @Nonnull etceteras_2<T> list);

}
