/*
 * Loads config.json from assets into appConfiguration with Gson, then shows SubscriptionFragment
 * as the first screen. Its public fields are the state the fragments share: the configuration,
 * whether the user is subscribed, and the content chosen in the list. Fragments change screens
 * through replaceFragment and report finished actions through completeStep, which shows an AdMob
 * interstitial every interstitialCount steps when ads are allowed.
 */
package net.garralix.theft.auto.gta.mods.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import ads.AdNetwork;

import app.fragments.SubscriptionFragment;

import billing.PriceFormatter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import net.garralix.theft.auto.gta.mods.LayoutIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.datamodel.MyAppConfiguration;
import net.garralix.theft.auto.gta.mods.datamodel.MyContent;

/** Reads the app configuration and hosts every screen as a fragment. */
public class MainActivity extends FragmentActivity {
  public MyAppConfiguration appConfiguration;
  /**
   * Starts false for each new activity; premium content checks it when clicked.
   */
  public boolean subscribed;
  public MyContent selectedContent;
  /**
   * Running total since this activity was created; it is never reset, so the modulo below sees
   * every step.
   */
  private int completedSteps;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityMain);
    // try-with-resources closes the asset reader; a read error aborts creation with
    // IllegalStateException rather than leaving appConfiguration null.
    try (Reader reader = new InputStreamReader(getAssets().open("config.json"))) {
      appConfiguration = new Gson().fromJson(reader, MyAppConfiguration.class);
    } catch (IOException e) {
      throw new IllegalStateException("config.json can not be read", e);
    }
    replaceFragment(new SubscriptionFragment(), false);
  }

  public void replaceFragment(Fragment fragment, boolean addToBackStack) {
    FragmentTransaction transaction =
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, fragment);
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    // commit is asynchronous: the new fragment appears once the main looper runs, which is why the
    // tests idle after each click.
    transaction.commit();
  }

  /**
   * Counts a completed step; every getInterstitialCount() steps the AdMob interstitial is loaded
   * and shown.
   */
  public void completeStep() {
    completedSteps++;
    int interstitialCount = appConfiguration.getInterstitialCount();
    // With a count of 3, steps 3, 6 and 9 load an ad; a count of 0 or less shows none and never
    // reaches the modulo.
    if (interstitialCount > 0 && completedSteps % interstitialCount == 0
        && PriceFormatter.canLoadAds()) {
      // The ad is shown as soon as it loads; no failure callback is given, so a failed load shows
      // nothing.
      InterstitialAd.load(
          this,
          appConfiguration.getInterstitialByNetwork(AdNetwork.ADMOB).getPlacementId(),
          new AdRequest.Builder().build(),
          new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
              interstitialAd.show(MainActivity.this);
            }
          });
    }
  }
}
