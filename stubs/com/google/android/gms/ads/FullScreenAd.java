package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad service, which no registry serves: a loaded full-screen ad. Shown, it is a
 * plain dialog over the activity that says it is an ad; dismissing the dialog dismisses the ad.
 */
public abstract class FullScreenAd {
  private final String adUnitId;
  private FullScreenContentCallback callback;

  protected FullScreenAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    AlertDialog dialog = new AlertDialog.Builder(activity)
        .setTitle("Ad")
        .setMessage("An ad of the unit " + adUnitId)
        .setPositiveButton("Close", null)
        .create();
    dialog.setOnDismissListener(shown -> {
      if (callback != null) {
        callback.onAdDismissedFullScreenContent();
      }
    });
    // A dialog stands in for the ad service's full-screen ad; onAdFailedToShowFullScreenContent is
    // never called here.
    dialog.show();
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
    }
  }
}
