/*
 * Gson-mapped holder for one string read from the JSON key "cnl", with a plain getter and setter.
 */
package galtaza;

import com.google.gson.annotations.SerializedName;

public class CnlConfig {
    @SerializedName("cnl")
    private String cnl;

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }
}
