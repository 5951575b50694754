/*
 * Serializable holder for what is recorded about how the app was installed: two channel values,
 * UTM campaign fields, a cost, an info source and several referrer strings. Each field has a plain
 * getter, and the setters store the argument without checks. The preset channel mPCnl is fixed at
 * construction and has no setter, so it keeps its first value, while mCnl starts as a copy of it
 * and can be replaced. Four referrer strings start empty; all other fields start as null.
 */
package com.bribeza.base.installl.bean;

import garbetra.escapee_2;

import java.io.Serializable;

public class InstallInfoBean implements Serializable {

  /**
   * Evaluated once per instance from escapee_2.escapee.escapee(); no method in this class changes
   * it afterwards.
   */
  private String mPCnl = escapee_2.escapee.escapee();

  /**
   * Copies mPCnl, which only works because mPCnl is declared above; moving this line above it
   * makes an illegal forward reference that does not compile.
   */
  private String mCnl = mPCnl;

  private String mUtmSource;

  private String mGpReferrerUtmSource;

  private String mUtmCampaignName;

  private String mCpiCost;

  private String mInfoSource;

  /**
   * Empty rather than null, so the getter returns "" until a referrer is recorded; the same holds
   * for mAfReferrer, mAdjustReferrer and mAdjustFbReferrer, but not for mReferrerUrl.
   */
  private String mGpReferrerUrl = "";

  private String mAfReferrer = "";

  private String mUtmCountry;

  private String mAdjustReferrer = "";

  private String mUtmMediumName;

  private String mUtmCreativeName;

  private String mUtmMediaSource;

  private String mUtmMedium;

  private String mUtmContent;

  private String mUtmCreativeId;

  private String mUtmCampaign;

  private String mReferrerUrl;

  private String mAdjustFbReferrer = "";

  public String getAdjustFbReferrer() {
    return mAdjustFbReferrer;
  }

  public void setAdjustFbReferrer(String adjustFbReferrer) {
    mAdjustFbReferrer = adjustFbReferrer;
  }

  public String getAdjustReferrer() {
    return mAdjustReferrer;
  }

  public void setAdjustReferrer(String adjustReferrer) {
    mAdjustReferrer = adjustReferrer;
  }

  public String getAfReferrer() {
    return mAfReferrer;
  }

  public void setAfReferrer(String afReferrer) {
    mAfReferrer = afReferrer;
  }

  public String getCnl() {
    return mCnl;
  }

  public String getCpiCost() {
    return mCpiCost;
  }

  public String getGpReferrerUrl() {
    return mGpReferrerUrl;
  }

  public String getGpReferrerUtmSource() {
    return mGpReferrerUtmSource;
  }

  public String getInfoSource() {
    return mInfoSource;
  }

  /**
   * Returns the construction-time channel even after setCnl has run, so callers can compare the
   * original value with the current one.
   */
  public String getPCnl() {
    return mPCnl;
  }

  public String getReferrerUrl() {
    return mReferrerUrl;
  }

  public String getUtmCampaign() {
    return mUtmCampaign;
  }

  public String getUtmCampaignName() {
    return mUtmCampaignName;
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

  public String getUtmMediaSource() {
    return mUtmMediaSource;
  }

  public String getUtmMedium() {
    return mUtmMedium;
  }

  public String getUtmMediumName() {
    return mUtmMediumName;
  }

  public String getUtmSource() {
    return mUtmSource;
  }

  /**
   * Replaces only the current channel; mPCnl keeps its value.
   */
  public void setCnl(String cnl) {
    mCnl = cnl;
  }

  public void setCpiCost(String cpiCost) {
    mCpiCost = cpiCost;
  }

  public void setGpReferrerUrl(String gpReferrerUrl) {
    mGpReferrerUrl = gpReferrerUrl;
  }

  public void setGpReferrerUtmSource(String gpReferrerUtmSource) {
    mGpReferrerUtmSource = gpReferrerUtmSource;
  }

  public void setInfoSource(String infoSource) {
    mInfoSource = infoSource;
  }

  public void setReferrerUrl(String referrerUrl) {
    mReferrerUrl = referrerUrl;
  }

  public void setUtmCampaign(String utmCampaign) {
    mUtmCampaign = utmCampaign;
  }

  public void setUtmCampaignName(String utmCampaignName) {
    mUtmCampaignName = utmCampaignName;
  }

  public void setUtmContent(String utmContent) {
    mUtmContent = utmContent;
  }

  public void setUtmCountry(String utmCountry) {
    mUtmCountry = utmCountry;
  }

  public void setUtmCreativeId(String utmCreativeId) {
    mUtmCreativeId = utmCreativeId;
  }

  public void setUtmCreativeName(String utmCreativeName) {
    mUtmCreativeName = utmCreativeName;
  }

  public void setUtmMediaSource(String utmMediaSource) {
    mUtmMediaSource = utmMediaSource;
  }

  public void setUtmMedium(String utmMedium) {
    mUtmMedium = utmMedium;
  }

  public void setUtmMediumName(String utmMediumName) {
    mUtmMediumName = utmMediumName;
  }

  public void setUtmSource(String utmSource) {
    mUtmSource = utmSource;
  }
}
