/*
 * Mutable settings for ads, subscription and the content list, filled through setters. Two lookups
 * scan the banner or interstitial list for the first entry whose network name equals the given
 * AdNetwork's name, ignoring case.
 */
package net.garralix.theft.auto.gta.mods.datamodel;

import ads.AdNetwork;

import java.util.List;

public class MyAppConfiguration {
  private String admobNative;
  private List<MyAds> banners;
  private int interstitialCount;
  private List<MyAds> interstitials;
  private int maxAdsClicksForBan;

  private boolean isSubscriptionEnabled;
  private String subscriptionId;
  private String textButtonSubscribe;
  private List<MyContent> myContentList;

  public String getAdmobNative() {
    return admobNative;
  }

  /**
   * Linear scan: the first match wins when names repeat, and null comes back when none match. For
   * example, a stored "Alpha" matches a network named "ALPHA". A null list, a null network, or an
   * entry with a null network name throws NullPointerException.
   */
  public MyAds getBannerByNetwork(AdNetwork network) {
    for (MyAds banner : this.banners) {
      if (banner.getNetworkName().equalsIgnoreCase(network.getName())) {
        return banner;
      }
    }

    return null;
  }

  /**
   * Returns the stored list itself, so changes a caller makes show up in later lookups.
   */
  public List<MyAds> getBanners() {
    return banners;
  }

  /**
   * Same rules as getBannerByNetwork, applied to interstitials.
   */
  public MyAds getInterstitialByNetwork(AdNetwork network) {
    for (MyAds interstitial : this.interstitials) {
      if (interstitial.getNetworkName().equalsIgnoreCase(network.getName())) {
        return interstitial;
      }
    }

    return null;
  }

  public int getInterstitialCount() {
    return interstitialCount;
  }

  public List<MyAds> getInterstitials() {
    return interstitials;
  }

  public int getMaxAdsClicksForBan() {
    return maxAdsClicksForBan;
  }

  public List<MyContent> getMyContentList() {
    return myContentList;
  }

  public String getSubscriptionId() {
    return subscriptionId;
  }

  public String getTextButtonSubscribe() {
    return textButtonSubscribe;
  }

  public boolean isSubscriptionEnabled() {
    return isSubscriptionEnabled;
  }

  public void setAdmobNative(String admobNative) {
    this.admobNative = admobNative;
  }

  public void setBanners(List<MyAds> banners) {
    this.banners = banners;
  }

  public void setInterstitialCount(int interstitialCount) {
    this.interstitialCount = interstitialCount;
  }

  public void setInterstitials(List<MyAds> interstitials) {
    this.interstitials = interstitials;
  }

  public void setMaxAdsClicksForBan(int maxAdsClicksForBan) {
    this.maxAdsClicksForBan = maxAdsClicksForBan;
  }

  public void setMyContentList(List<MyContent> myContentList) {
    this.myContentList = myContentList;
  }

  public void setSubscriptionEnabled(boolean subscriptionEnabled) {
    isSubscriptionEnabled = subscriptionEnabled;
  }

  public void setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public void setTextButtonSubscribe(String textButtonSubscribe) {
    this.textButtonSubscribe = textButtonSubscribe;
  }
}
