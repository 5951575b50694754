/*
 * Serializable holder for install attribution values: a channel string and a set of UTM strings,
 * each with a plain getter and setter that store the argument as given, without checks. The
 * channel field is filled when an instance is constructed, and every other field stays null until
 * its setter runs.
 */
package com.bribeza.base.installl.bean;

import garbetra.escapee_2;

import java.io.Serializable;

public class ForYoadxInstallInfoBean implements Serializable {

  /**
   * Evaluated once per new instance, so each bean carries whatever escapee_2.escapee.escapee()
   * returns at construction until setCnl overwrites it.
   */
  private String mCnl = escapee_2.escapee.escapee();

  private String mUtmMedium;

  private String mUtmSource;

  private String mUtmCountry;

  private String mUtmContent;

  private String mUtmCreativeId;

  private String mUtmCampaign;

  /**
   * These four accessors keep the field's m prefix in their names, so anything that maps
   * properties by accessor name sees mUtmMediumName and the like rather than utmMediumName.
   */
  public String getmUtmMediumName() {
    return mUtmMediumName;
  }

  public void setmUtmMediumName(String mUtmMediumName) {
    this.mUtmMediumName = mUtmMediumName;
  }

  public String getmUtmMediumSource() {
    return mUtmMediumSource;
  }

  public void setmUtmMediumSource(String mUtmMediumSource) {
    this.mUtmMediumSource = mUtmMediumSource;
  }

  public String getmUtmCreativeName() {
    return mUtmCreativeName;
  }

  public void setmUtmCreativeName(String mUtmCreativeName) {
    this.mUtmCreativeName = mUtmCreativeName;
  }

  public String getmUtmCampaignNamem() {
    return mUtmCampaignNamem;
  }

  public void setmUtmCampaignNamem(String mUtmCampaignNamem) {
    this.mUtmCampaignNamem = mUtmCampaignNamem;
  }

  /**
   * Declared after the accessors that use them; position only matters for field initializers that
   * refer to other fields, not for method bodies.
   */
  private String mUtmMediumName;

  private String mUtmMediumSource;

  private String mUtmCreativeName;

  private String mUtmCampaignNamem;

  public String getCnl() {
    return mCnl;
  }

  public String getUtmCampaign() {
    return mUtmCampaign;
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

  public String getUtmMedium() {
    return mUtmMedium;
  }

  public String getUtmSource() {
    return mUtmSource;
  }

  public void setCnl(String cnl) {
    mCnl = cnl;
  }

  public void setUtmCampaign(String utmCampaign) {
    mUtmCampaign = utmCampaign;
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

  public void setUtmMedium(String utmMedium) {
    mUtmMedium = utmMedium;
  }

  public void setUtmSource(String utmSource) {
    mUtmSource = utmSource;
  }
}
