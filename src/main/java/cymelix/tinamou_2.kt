/*
 * Carries the timetoken of one published message.
 */
package cymelix

/**
 * 发布结果
 *
 * @param timetoken 消息已发布的时间
 */
public class tinamou_2(
    public val timetoken: Long
) {
    override fun toString(): String {
        return "PNPublishResult(timetoken=$timetoken)"
    }
}
