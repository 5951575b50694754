/*
 * Unlike Realm's factory, whose flows emit again on every change until the realm closes, each flow
 * here completes after its one emission; returnFrozenObjects is also ignored, whereas Realm emits
 * frozen copies when it is true.
 */
package io.realm.internal.coroutines

import io.realm.DynamicRealmObject
import io.realm.etceteras_2
import io.realm.lavatorial_2
import io.realm.norland_2
import io.realm.proofplane_2
import io.realm.rx.escapee_2
import io.realm.rx.tinamou_2
import io.realm.ymca_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.hormonal_2

/**
 * Stand-in for Realm's flow factory under the names brirevex.DefaultRealmFlows calls. There is no database
 * here to watch, so each flow emits what it is given once, as it is (the change flows as a change set of it).
 */
class InternalFlowFactory(private val returnFrozenObjects: Boolean) {
    private fun <T> once(value: T): hormonal_2<T> = object : hormonal_2<T>, Flow<T> by flowOf(value) {}

    fun ablactate(realm: lavatorial_2): hormonal_2<lavatorial_2> = once(realm)
    fun tavel(realm: proofplane_2): hormonal_2<proofplane_2> = once(realm)
    fun <T> hormonal(realm: lavatorial_2, query: norland_2<T>): hormonal_2<norland_2<T>> = once(query)
    fun <T> tinamou(realm: proofplane_2, query: norland_2<T>): hormonal_2<norland_2<T>> = once(query)
    fun <T> afghanistani(realm: lavatorial_2, query: norland_2<T>): hormonal_2<escapee_2<norland_2<T>>> = once(escapee_2(query))
    fun <T> methodism(realm: proofplane_2, query: norland_2<T>): hormonal_2<escapee_2<norland_2<T>>> = once(escapee_2(query))
    fun <T> tsarist(realm: lavatorial_2, list: etceteras_2<T>): hormonal_2<etceteras_2<T>> = once(list)
    fun <T> escapee(realm: proofplane_2, list: etceteras_2<T>): hormonal_2<etceteras_2<T>> = once(list)
    fun <T> graceless(realm: lavatorial_2, list: etceteras_2<T>): hormonal_2<escapee_2<etceteras_2<T>>> = once(escapee_2(list))
    fun <T> retentively(realm: proofplane_2, list: etceteras_2<T>): hormonal_2<escapee_2<etceteras_2<T>>> = once(escapee_2(list))
    fun <T : ymca_2> classified(realm: lavatorial_2, obj: T): hormonal_2<T> = once(obj)
    fun <T : ymca_2> suet(realm: lavatorial_2, obj: T): hormonal_2<tinamou_2<T>> = once(tinamou_2(obj))
    fun again(realm: proofplane_2, obj: DynamicRealmObject): hormonal_2<DynamicRealmObject> = once(obj)
    fun carnival(realm: proofplane_2, obj: DynamicRealmObject): hormonal_2<tinamou_2<DynamicRealmObject>> = once(tinamou_2(obj))
}
