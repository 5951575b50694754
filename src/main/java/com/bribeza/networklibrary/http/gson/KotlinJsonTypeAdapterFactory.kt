/*
 * Wraps the adapter Gson would otherwise pick for a Kotlin class so that non-nullable properties
 * left null by parsing get refilled. create first rejects unsuitable types, then, when exactly one
 * constructor has only optional parameters, builds one instance and records each declared field's
 * value under its field name and every SerializedName name. The returned adapter's read delegates
 * parsing, then patches null non-nullable properties from that shared map or from defaultValueFor;
 * write only delegates. The map is built once per create call and reused by every read.
 */
package com.bribeza.networklibrary.http.gson

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.Metadata
import kotlin.jvm.kotlin
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

/**
 * TypeAdapterFactory for Kotlin classes. Parsing is delegated to the next Gson adapter; afterwards every
 * non-nullable property that is still null is filled with the value it has in an instance created through
 * the class's constructor whose parameters are all optional, if the class has exactly one such constructor.
 *
 * [useDefaultValues] if true, non-nullable properties without such a value get a default for their type
 * (see [defaultValueFor]); otherwise the missing value is reported.
 */
class KotlinJsonTypeAdapterFactory(
    private val useDefaultValues: Boolean
)
    : TypeAdapterFactory
{
    companion object {
        private val metadataClass = Metadata::class.java

        fun of(useDefaultValues: Boolean = false) =
            KotlinJsonTypeAdapterFactory(useDefaultValues)
    }

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // The delegate skips this factory; if the lookup fails, read returns null for every object
        // and write outputs nothing for non-null values.
        val adapter = runCatching { gson.getDelegateAdapter(this, type) }.getOrNull()
        val type = type.rawType
        // Don't deal with Java classes, Kotlin interfaces or Kotlin annotation classes (they are Java classes as well)
        if (type.isLocalClass) return null
        if (type.isInterface) return null
        if (type.isEnum) return null
        // Returning null hands the type back to Gson's other factories, including its own
        // @JsonAdapter handling.
        if (type.isAnnotationPresent(JsonAdapter::class.java)) return null
        if (!type.isAnnotationPresent(metadataClass)) return null

        val kClass = type.kotlin
        val kPrimaryConstructor = kClass.primaryConstructor

        if (kPrimaryConstructor == null) {
            return null
        }

        kPrimaryConstructor.isAccessible = true

        val namesAndDefaults = mutableMapOf<String, Any?>();

        // A constructor with no parameters also passes this filter; with zero or several matches,
        // singleOrNull gives null and the fallback map stays empty.
        val noArgConstructor = kClass.constructors
            .filter {
                it.parameters.all { param ->
                    param.isOptional
                }
            }
            .singleOrNull()

        if (noArgConstructor != null) {
            // The constructor runs with all its defaults, so these field values become the
            // fallbacks.
            val instance = (kClass as KClass<*>).createInstance()
            type.declaredFields.forEach {
                it.isAccessible = true
                val value = it.get(instance)
                var annotation: SerializedName? = null
                val annotations = arrayListOf(it.name)
                // Any reflection failure is swallowed and leaves annotation null, so only the
                // field name is recorded.
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        annotation = it.getDeclaredAnnotation(SerializedName::class.java)
                    } else {
                        annotation = it.getAnnotation(SerializedName::class.java)
                    }
                }
                // The value can be added twice; duplicate keys simply store the same value again.
                annotation?.takeIf { ann -> !TextUtils.isEmpty(ann.value) }?.also {
                    annotations += it.value
                }
                annotation?.also {
                    annotations += it.alternate
                    annotations += it.value
                }
                // Example: field userId with @SerializedName("id", alternate = ["uid"]) is stored
                // under userId, id and uid.
                annotations.forEach { tempName ->
                    namesAndDefaults[tempName] = value
                }
            }
        }

        return object : TypeAdapter<T>() {

            override fun read(reader: JsonReader): T? {
                // JSON null is consumed and returned as null without touching the delegate.
                if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }

                val obj = adapter?.read(reader)

                obj?.also { not_null ->
                    kClass.memberProperties.forEach { property ->
                        property.isAccessible = true
                        val value = property.get(not_null)
                        // Only non-nullable properties that parsing left null are patched, for
                        // example when the JSON key was missing.
                        if (!property.returnType.isMarkedNullable && value == null) {
                            // Properties without a backing field are skipped.
                            property.javaField?.also { field ->
                                field.isAccessible = true
                                val annotations = arrayListOf(property.name)
                                field.getAnnotation(SerializedName::class.java)?.also {
                                    if (!TextUtils.isEmpty(it.value)) {
                                        annotations += it.value
                                    }
                                    annotations += arrayListOf(it.value) + it.alternate
                                }
                                // The field is written once per name, so the last name's value
                                // wins; with an empty map and useDefaultValues, an Int becomes 0
                                // and a String becomes "".
                                annotations.forEach { tempName ->
                                    var component = namesAndDefaults[tempName]
                                    if (component == null) {
                                        if (useDefaultValues) {
                                            component = defaultValueFor(property.returnType)
                                        } else {
                                            // The exception is only printed, not thrown, and the
                                            // field is then still set to null.
                                            JsonParseException("Value of non-nullable member [$tempName] cannot be null").printStackTrace()
                                        }
                                    }
                                    field.set(obj, component)
                                }

                            }
                        }
                    }
                }
                return obj
            }

            /**
             * Null becomes a JSON null; any other value is written entirely by the delegate.
             */
            override fun write(writer: JsonWriter, value: T?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                adapter?.write(writer, value)
            }
        }
    }
}
