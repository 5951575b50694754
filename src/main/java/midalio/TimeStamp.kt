/*
 * Gson model mapping the ts JSON key to a Long time that defaults to -1.
 */
package midalio

import com.google.gson.annotations.SerializedName

data class TimeStamp(
        @SerializedName("ts")
        var time: Long=-1   //时间戳
)
