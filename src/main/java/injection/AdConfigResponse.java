/*
 * Gson model of an ad configuration response: one default tinamou_2 config plus a list of entries,
 * each pairing a list of country strings with its own tinamou_2 config. Gson fills the fields from
 * the JSON keys named in the annotations, and callers read and replace them through plain getters
 * and setters.
 */
package injection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigResponse {

    @SerializedName("default_ad_config")
    private tinamou_2 defaultAdConfig;
    @SerializedName("special_ad_config_list")
    private List<SpecialAdConfig> specialAdConfigList;

    public void setDefaultAdConfig(tinamou_2 defaultAdConfig) {
        this.defaultAdConfig = defaultAdConfig;
    }

    public tinamou_2 getDefaultAdConfig() {
        return defaultAdConfig;
    }

    public List<SpecialAdConfig> getSpecialAdConfigList() {
        return specialAdConfigList;
    }

    public void setSpecialAdConfigList(List<SpecialAdConfig> specialAdConfigList) {
        this.specialAdConfigList = specialAdConfigList;
    }

    /**
     * One entry in the list: the JSON key "country" holds an array of strings that maps to
     * countries, alongside that entry's own ad_config.
     */
    public static class SpecialAdConfig {
        @SerializedName("country")
        private List<String> countries;
        @SerializedName("ad_config")
        private tinamou_2 adConfig;

        public void setAdConfig(tinamou_2 adConfig) {
            this.adConfig = adConfig;
        }

        public tinamou_2 getAdConfig() {
            return adConfig;
        }

        public List<String> getCountries() {
            return countries;
        }

        public void setCountries(List<String> countries) {
            this.countries = countries;
        }
    }
}
