/*
 * Gson model mapping the utm_source_list JSON key to a string list, empty by default.
 */
package melvania

import com.google.gson.annotations.SerializedName

class UtmSourceList {
    @SerializedName("utm_source_list")
    val utmSourceList: ArrayList<String> = arrayListOf()
}
