/*
 * Holds one PubNub status event with its category, optional exception, current timetoken, and the
 * channels and channel groups it affected. equals compares all five constructor values, and
 * hashCode combines those same five with the multiplier 31, so equal events hash equally. isError
 * is derived from exception, so it adds nothing to either method.
 */
package cymelix

import com.pubnub.api.PubNubException
import com.pubnub.api.enums.PNStatusCategory

/**
 * 一条Pubnub事件
 */
public class StatusEvent(
    /**
     * pubnub 事件类型
     */
    val category: PNStatusCategory,
    /**
     * 如果发生错误，这将是引发错误的异常
     */
    val exception: PubNubException? = null,
    /**
     * 当前 pubnub 客户端时间戳
     */
    val currentTimetoken: Long? = null,
    /**
     * 受事件影响的频道
     */
    val affectedChannels: Collection<String> = emptySet(),
    /**
     * 受事件影响的频道组
     */
    val affectedChannelGroups: Collection<String> = emptySet()
) {
    /**
     * This is computed once at construction and is true exactly when an exception was supplied.
     */
    val isError: Boolean = exception != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusEvent) return false
        if (category != other.category) return false
        if (exception != other.exception) return false
        if (currentTimetoken != other.currentTimetoken) return false
        // The collections are compared by their own equals, so a Set and a List holding the same
        // names can differ.
        if (affectedChannels != other.affectedChannels) return false
        if (affectedChannelGroups != other.affectedChannelGroups) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        result = 31 * result + (currentTimetoken?.hashCode() ?: 0)
        result = 31 * result + affectedChannels.hashCode()
        result = 31 * result + affectedChannelGroups.hashCode()
        return result
    }
}
