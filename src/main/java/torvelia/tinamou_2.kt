/*
 * Result holding a status, a collection of escapee_2 records, an optional total count, and
 * optional next and prev values typed from velrivik.
 */
package torvelia

data class tinamou_2 (
    val status: Int,
    val data: Collection<escapee_2>,
    val totalCount: Int?,
    val next: velrivik.escapee_2.escapee_3?,
    val prev: velrivik.escapee_2.tinamou_2?,
 )  {
    /**
     * @suppress
     */
    override fun toString(): String {
        return "PNChannelMetadataArrayResult(status=$status, data=$data, totalCount=$totalCount, next=$next, prev=$prev)"
    }

}
