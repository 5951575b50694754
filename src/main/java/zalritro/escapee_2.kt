/*
 * Carries a source, version, event, type and JSON data body. toString prints these under the name
 * ObjectPayload, and data appears through JsonElement's own string form.
 */
package zalritro

import com.google.gson.JsonElement

data class escapee_2(
    val source: String,
    val version: String,
    val event: String,
    val type: String,
    val data: JsonElement
) {
    override fun toString(): String =
        "ObjectPayload(source=$source, version=$version, event=$event, type=$type, data=$data)"
}
