/*
 * Top-level Gson model of a server configuration response: the server groups, an ad flag and
 * several string lists under the special_ keys. setResponseSource records where the response came
 * from, such as the DEFAULT or REMOTE values, and copies it onto each group through afghanistani,
 * so it must run after serverGroups is filled.
 */
package com.calvenor.guard.common.regions.server.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerResponse {

    @SerializedName("server_list")
    public List<ServerGroup> serverGroups;

    @SerializedName("show_ad")
    public boolean showAdAvailable;

    @SerializedName("special_lang")
    public List<String> specialLang;

    @SerializedName("special_mcc")
    public List<String> specialMcc;

    @SerializedName("special_region")
    public List<String> specialRegion;

    @SerializedName("special_language")
    public List<String> specialLanguage;

    private String responseSource;

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;

        for (ServerGroup serverGroup : serverGroups) {
            serverGroup.afghanistani(responseSource);
        }
    }

    public static class ResponseSource {
        public static final String DEFAULT = "default_cfg";
        public static final String REMOTE = "remote_cfg";
    }
}
