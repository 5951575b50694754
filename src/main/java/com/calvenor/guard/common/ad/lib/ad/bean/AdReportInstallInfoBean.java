/*
 * Holds install attribution values as plain strings. Each field has one getter and one setter that
 * read or replace it directly, with no checks, defaults or copying, so every field stays null
 * until its setter runs. The class is Serializable with no explicit serialVersionUID, so Java
 * computes a default one from the class shape. Renaming, adding or removing a field therefore
 * changes that value and can break reading of previously serialized instances.
 */
package com.calvenor.guard.common.ad.lib.ad.bean;

import java.io.Serializable;

public class AdReportInstallInfoBean implements Serializable {
    private String mCnl;
    private String mUtmCampaign;

    /**
     * The getter and setter keep the trailing "m" of this name, so renaming it means changing both
     * accessors and every caller.
     */
    private String mUtmCampaignNamem;

    private String mUtmContent;

    private String mUtmCountry;
    private String mUtmCreativeId;
    private String mUtmCreativeName;
    private String mUtmMedium;
    private String mUtmMediumName;
    private String mUtmMediumSource;
    private String mUtmSource;

    public String getCnl() {
        return mCnl;
    }

    public String getUtmCampaign() {
        return mUtmCampaign;
    }

    public String getUtmCampaignNamem() {
        return mUtmCampaignNamem;
    }

    public String getUtmContent() {
        return mUtmContent;
    }

    public String getUtmCountry() {
        return mUtmCountry;
    }

    public String getUtmCreativeId() {
        return mUtmCreativeId;
    }

    public String getUtmCreativeName() {
        return mUtmCreativeName;
    }

    public String getUtmMedium() {
        return mUtmMedium;
    }

    public String getUtmMediumName() {
        return mUtmMediumName;
    }

    public String getUtmMediumSource() {
        return mUtmMediumSource;
    }

    public String getUtmSource() {
        return mUtmSource;
    }

    /**
     * Setters store null and empty strings unchanged, so passing null clears a field back to its
     * initial state.
     */
    public void setCnl(String mCnl) {
        this.mCnl = mCnl;
    }

    public void setUtmCampaign(String mUtmCampaign) {
        this.mUtmCampaign = mUtmCampaign;
    }

    public void setUtmCampaignNamem(String mUtmCampaignNamem) {
        this.mUtmCampaignNamem = mUtmCampaignNamem;
    }

    public void setUtmContent(String mUtmContent) {
        this.mUtmContent = mUtmContent;
    }

    public void setUtmCountry(String mUtmCountry) {
        this.mUtmCountry = mUtmCountry;
    }

    public void setUtmCreativeId(String mUtmCreativeId) {
        this.mUtmCreativeId = mUtmCreativeId;
    }

    public void setUtmCreativeName(String mUtmCreativeName) {
        this.mUtmCreativeName = mUtmCreativeName;
    }

    public void setUtmMedium(String mUtmMedium) {
        this.mUtmMedium = mUtmMedium;
    }

    public void setUtmMediumName(String mUtmMediumName) {
        this.mUtmMediumName = mUtmMediumName;
    }

    public void setUtmMediumSource(String mUtmMediumSource) {
        this.mUtmMediumSource = mUtmMediumSource;
    }

    public void setUtmSource(String mUtmSource) {
        this.mUtmSource = mUtmSource;
    }
}
