/*
 * Result that pairs a status code with one optional channel-metadata record, escapee_2.
 */
package torvelia

data class again (
    val status: Int,
    val data: escapee_2?,
 )  {
    override fun toString(): String {
        return "PNChannelMetadataResult(status=$status, data=$data)"
    }
}
