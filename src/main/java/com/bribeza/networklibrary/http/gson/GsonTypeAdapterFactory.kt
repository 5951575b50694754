/*
 * Supplies type-based fallback values and a TypeToken-to-KClass conversion for the Kotlin-aware
 * Gson adapter factory.
 */
package com.bribeza.networklibrary.http.gson

import com.google.gson.reflect.TypeToken
import kotlin.jvm.kotlin
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Default value for a non-nullable primitive or String type; null for any other type.
 */
    fun defaultValueFor(type: KType): Any? {
    // The choice is made on the type's classifier alone, so a nullable String? still gets "" here.
    return when (type.classifier) {
        String::class -> ""
        Boolean::class -> false
        Byte::class -> 0.toByte()
        Char::class -> 0.toChar()
        Double::class -> 0.toDouble()
        Float::class -> 0.toFloat()
        Int::class -> 0
        Integer::class -> 0
        Long::class -> 0.toLong()
        Short::class -> 0.toShort()
        else -> null
    }
}

/**
 * rawType is a Class<in T>, so it is cast unchecked to Class<T> before being turned into a KClass.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> TypeToken<T>.toKClass(): KClass<T> = (this.rawType as Class<T>).kotlin
