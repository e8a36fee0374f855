/*
 * Plain JUnit test of placement lookup by AdNetwork: network names match regardless of case, and a
 * list with no match gives null.
 */
package net.garralix.theft.auto.gta.mods.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ads.AdNetwork;

import java.util.Arrays;

import org.junit.Test;

public class MyAppConfigurationTest {

  /**
   * Builds one MyAds placement holding only a network name and a placement id.
   */
  private static MyAds placement(String networkName, String placementId) {
    MyAds ads = new MyAds();
    ads.setNetworkName(networkName);
    ads.setPlacementId(placementId);
    return ads;
  }

  @Test
  public void placementLookupIgnoresCaseAndGivesNullWhenNoneMatches() {
    MyAppConfiguration config = new MyAppConfiguration();
    // "unity" comes first so the lookup must skip a non-matching entry; "ADMOB" in capitals still
    // matches.
    config.setBanners(Arrays.asList(placement("unity", "u1"), placement("ADMOB", "b1")));
    config.setInterstitials(Arrays.asList(placement("admob", "i1")));

    assertEquals("b1", config.getBannerByNetwork(AdNetwork.ADMOB).getPlacementId());
    assertEquals("i1", config.getInterstitialByNetwork(AdNetwork.ADMOB).getPlacementId());

    // Lists holding only other networks give null, not an exception.
    config.setBanners(Arrays.asList(placement("unity", "u1")));
    config.setInterstitials(Arrays.asList(placement("unity", "u2")));
    assertNull(config.getBannerByNetwork(AdNetwork.ADMOB));
    assertNull(config.getInterstitialByNetwork(AdNetwork.ADMOB));
  }
}
