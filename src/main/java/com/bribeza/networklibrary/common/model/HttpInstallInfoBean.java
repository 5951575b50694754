/*
 * Holds install-attribution data as plain strings: UTM fields, a cost, several referrer values and
 * two channel values. Each is read and written through a matching getter and setter, with no
 * checks or conversion. Most fields stay null until set, but the Gp, Adjust and Af referrers start
 * as empty strings. mCnl starts as a copy of mPCnl, and only setCnl makes the two differ.
 */
package com.bribeza.networklibrary.common.model;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization writes the whole bean without extra
 * handling.
 */
public class HttpInstallInfoBean implements Serializable {
    private String mInfoSource;
    private String mUtmSource;
    private String mUtmMedium;
    private String mUtmCampaign;
    private String mUtmContent;
    private String mUtmMediumName;
    private String mUtmCampaignName;
    private String mUtmCreativeName;
    private String mUtmCreativeId;
    private String mUtmCountry;
    private String mCpiCost;
    private String mReferrerUrl;
    /**
     * Starts as "" rather than null, so reading it before setGpReferrerUrl is called returns an
     * empty string. mAdjustReferrer and mAfReferrer follow the same rule.
     */
    private String mGpReferrerUrl = "";
    private String mAdjustReferrer = "";
    private String mAfReferrer = "";
    /**
     * Evaluated once per instance, at construction. No setter writes mPCnl, so getPCnl always
     * returns this first value.
     */
    private String mPCnl = zenvelix.tinamou_2.escapee.escapee();
    /**
     * Must stay declared after mPCnl because field initializers run in source order. If the two
     * were swapped, mCnl would copy a null.
     */
    private String mCnl = mPCnl;

    public String getAdjustReferrer() {
        return mAdjustReferrer;
    }

    public String getAfReferrer() {
        return mAfReferrer;
    }

    public void setAdjustReferrer(String adjustReferrer) {
        mAdjustReferrer = adjustReferrer;
    }

    public void setAfReferrer(String afReferrer) {
        mAfReferrer = afReferrer;
    }

    /**
     * Changes only mCnl. After setCnl("x"), getCnl returns "x" while getPCnl still returns the
     * value from construction.
     */
    public void setCnl(String cnl) {
        mCnl = cnl;
    }

    public String getCnl() {
        return mCnl;
    }

    public String getPCnl() {
        return mPCnl;
    }

    public void setGpReferrerUrl(String referrerUrl) {
        mGpReferrerUrl = referrerUrl;
    }

    public String getGpReferrerUrl() {
        return mGpReferrerUrl;
    }

    public void setInfoSource(String infoSource) {
        mInfoSource = infoSource;
    }

    public void setUtmSource(String utmSource) {
        mUtmSource = utmSource;
    }

    public void setUtmMedium(String utmMedium) {
        mUtmMedium = utmMedium;
    }

    public void setUtmCampaign(String utmCampaign) {
        mUtmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        mUtmContent = utmContent;
    }

    public void setUtmMediumName(String utmMediumName) {
        mUtmMediumName = utmMediumName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        mUtmCampaignName = utmCampaignName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        mUtmCreativeName = utmCreativeName;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        mUtmCreativeId = utmCreativeId;
    }

    public void setUtmCountry(String utmCountry) {
        mUtmCountry = utmCountry;
    }

    public void setCpiCost(String cpiCost) {
        mCpiCost = cpiCost;
    }

    /**
     * Stored apart from mGpReferrerUrl, so setting one referrer leaves the other unchanged.
     */
    public void setReferrerUrl(String referrerUrl) {
        mReferrerUrl = referrerUrl;
    }

    public String getInfoSource() {
        return mInfoSource;
    }

    public String getUtmSource() {
        return mUtmSource;
    }

    public String getUtmMedium() {
        return mUtmMedium;
    }

    public String getUtmCampaign() {
        return mUtmCampaign;
    }

    public String getUtmContent() {
        return mUtmContent;
    }

    public String getUtmMediumName() {
        return mUtmMediumName;
    }

    public String getUtmCampaignName() {
        return mUtmCampaignName;
    }

    public String getUtmCreativeName() {
        return mUtmCreativeName;
    }

    public String getUtmCreativeId() {
        return mUtmCreativeId;
    }

    public String getUtmCountry() {
        return mUtmCountry;
    }

    public String getCpiCost() {
        return mCpiCost;
    }

    public String getReferrerUrl() {
        return mReferrerUrl;
    }

}
