package catv

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the one-letter keys; any key missing from the JSON leaves its flag false.
 */
open class Permissions {

    /**
     * attribute for whether the token has Manage Permissions or no.
     * m stands for manage permission.
     */
    @SerializedName("m")
    var manage: Boolean = false

    /**
     * attribute for whether the token has Update Permissions or no.
     * u stands for update permission.
     */
    @SerializedName("u")
    var update: Boolean = false

    /**
     * attribute for whether the token has Read Permissions or no.
     * r stands for read permission.
     */
    @SerializedName("r")
    var read: Boolean = false

    /**
     * attribute for whether the token has Grant Permissions or no.
     * g stands for grant.
     */
    @SerializedName("g")
    var grant: Boolean = false

    /**
     * j stands for join permission.
     */
    @SerializedName("j")
    var join: Boolean = false

    /**
     * attribute for whether the token has Write Permissions or no.
     * w stands for write.
     */
    @SerializedName("w")
    var write: Boolean = false

    /**
     * d stands for delete permission.
     */
    @SerializedName("d")
    var delete: Boolean = false
}
