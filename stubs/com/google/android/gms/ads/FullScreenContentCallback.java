package com.google.android.gms.ads;

/** Stand-in for the ad service: told when a full-screen ad is shown and dismissed. */
public abstract class FullScreenContentCallback {
  /**
   * Lacks the service's click and impression callbacks.
   */
  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdShowedFullScreenContent() {}
}
