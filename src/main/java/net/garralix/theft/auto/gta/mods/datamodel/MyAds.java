/*
 * Holds one ad placement: the ad network name, its placement id and a numeric id.
 * MyAppConfiguration picks entries by comparing networkName case-insensitively, so each entry
 * needs a non-null name.
 */
package net.garralix.theft.auto.gta.mods.datamodel;

public class MyAds {
  private String networkName;
  private String placementId;
  private int id;

  public int getId() {
    return id;
  }

  public String getNetworkName() {
    return networkName;
  }

  public String getPlacementId() {
    return placementId;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setNetworkName(String networkName) {
    this.networkName = networkName;
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }
}
