/*
 * Checks how often completeStep shows an interstitial; here the ad appears as an alert dialog
 * whose message names the unit.
 */
package net.garralix.theft.auto.gta.mods.ui.activity;

import static net.garralix.theft.auto.gta.mods.Screens.idle;
import static net.garralix.theft.auto.gta.mods.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void interstitialShowsEveryInterstitialCountSteps() {
    MainActivity activity = launch();
    // The bundled configuration sets the count to 3, so steps 1 and 2 show nothing and step 3
    // shows the ad.
    activity.completeStep();
    activity.completeStep();
    idle();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    activity.completeStep();
    idle();
    assertEquals("An ad of the unit interstitial-unit",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void noInterstitialWhenTheCountIsZero() {
    // A count of 0 stops completeStep before its modulo check, so no ad loads.
    MainActivity activity = launch(a -> a.appConfiguration.setInterstitialCount(0));
    activity.completeStep();
    idle();

    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
