/*
 * Gson model for a reply with error, msg and lock fields, defaulting to -1 and empty strings.
 */
package midalio

import com.google.gson.annotations.SerializedName

data class escapee_2(
        @SerializedName("error")
        var error:Int=-1,
        @SerializedName("msg")
        var msg:String="",
        @SerializedName("lock")
        var lock:String=""
)
