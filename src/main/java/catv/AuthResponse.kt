/*
 * Gson fills the auths map of Permissions; outside code only reads it.
 */
package catv

import com.google.gson.annotations.SerializedName

class AuthResponse {

    @SerializedName("auths")
    var auths: Map<String, Permissions>? = null
        private set
}
