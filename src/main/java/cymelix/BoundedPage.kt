package cymelix

/**
 * 封装分页信息
 *
 * @param start 从指定时间戳点开始请求数据
 * @param end 在指定时间戳点之前请求消息
 * @param limit 历史记录中返回的最大消息数
 */
public data class BoundedPage(
    val start: Long? = null,
    val end: Long? = null,
    val limit: Int? = null
) {
    /**
     * Replaces the data class default so the label reads PNBoundedPage.
     */
    override fun toString(): String {
        return "PNBoundedPage(start=$start, end=$end, limit=$limit)"
    }
}
