/*
 * Data record for one channel's metadata. Only id is required, every other field may be null, and
 * custom accepts any type.
 */
package torvelia

data class escapee_2 (
    val id: String,
    val name: String?,
    val description: String?,
    val custom: Any?,
    val updated: String?,
    val eTag: String?,
    val type: String?,
    val status: String?,
) {
    override fun toString(): String {
        return "PNChannelMetadata(id=$id, name=$name, description=$description, custom=$custom, updated=$updated, eTag=$eTag, type=$type, status=$status)"
    }
}
