/*
 * Shows a full-screen app-open ad whenever the process returns to the foreground and keeps one ad
 * preloaded. The constructor registers for activity callbacks, which track the activity to show
 * on, and for process lifecycle events, whose ON_START calls showAdIfAvailable. That method shows
 * a stored ad under four hours old or else requests one. Dismissing the ad clears it and loads the
 * next.
 */
package net.garralix.theft.auto.gta.mods;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import billing.PriceFormatter;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  /**
   * Static, so all instances share it; showAdIfAvailable refuses while it is set, which blocks a
   * second show over the first.
   */
  private static boolean isShowingAd = false;
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private final MyApplication myApplication;
  private Activity currentActivity;

  private long loadTimeMillis = 0L;

  public AppOpenManager(MyApplication myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);

    ProcessLifecycleOwner.get()
        .getLifecycle()
        .addObserver(this);
  }

  private AdRequest createAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Uses a strict less-than against numHours × 3,600,000 ms: for 4 the limit is 14,400,000 ms, so
   * an ad 3 h 59 min old is fresh and one exactly 4 h old is not.
   */
  private boolean isAdFresh(long numHours) {
    long dateDifference = new Date().getTime() - this.loadTimeMillis;
    long numMilliSecondsPerHour = 3_600_000L;
    return dateDifference < (numMilliSecondsPerHour * numHours);
  }

  public void loadAd() {
    // Skips loading while a fresh ad is held, so a waiting ad is not replaced.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
            // Stamped when the ad arrives, not when the request was sent, so the four-hour window
            // starts at delivery.
            AppOpenManager.this.loadTimeMillis = new Date().getTime();
          }
          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {}
        };
    // Unless PriceFormatter allows it, no request is sent and the callback never runs.
    if (PriceFormatter.canLoadAds()) {
      AdRequest request = createAdRequest();
      AppOpenAd.load(
          this.myApplication,
          this.myApplication.getString(StringIds.appOpenAdUnit),
          request,
          AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
          this.loadCallback);
    }
  }

  public boolean isAdAvailable() {
    return appOpenAd != null && isAdFresh(4L);
  }

  public void showAdIfAvailable() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d("AppOpenManager", "Will show ad.");
      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Clearing the shown ad before loadAd matters, because loadAd returns early while an
              // ad is still available.
              appOpenAd = null;
              isShowingAd = false;

              loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {}

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);

    } else {
      Log.d("AppOpenManager", "Can not show ad.");
      loadAd();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  /**
   * Fires on the process-wide ON_START, which is sent when the app comes to the foreground, not on
   * each activity start.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d("AppOpenManager", "onStart");
  }
}
