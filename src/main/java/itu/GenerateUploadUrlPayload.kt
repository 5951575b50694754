/*
 * Wraps a single name string; value() and text() both return it unchanged.
 */
package itu

data class GenerateUploadUrlPayload(val name: String) {
    fun value(): String {
        return name
    }

    fun text(): String {
        return name
    }
}
