/*
 * Robolectric tests of the first screen, SubscriptionFragment, where BillingClient.addPurchase
 * marks a product as owned. They check the button and price text built from the configured
 * product, and that every way out, whether a cancelled purchase, the close button, a disabled
 * subscription or an owned product, lands on ContentFragment.
 */
package app.fragments;

import static net.garralix.theft.auto.gta.mods.Screens.click;
import static net.garralix.theft.auto.gta.mods.Screens.launch;
import static net.garralix.theft.auto.gta.mods.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {

  private static String infoText(MainActivity activity) {
    return ((TextView) activity.findViewById(ViewIds.subscriptionInfoText)).getText().toString();
  }

  @Test
  public void showsTheConfigButtonAndTheTrialPriceLine() {
    MainActivity activity = launch();

    assertTrue(shown(activity) instanceof SubscriptionFragment);
    assertEquals("Start my free trial",
        ((TextView) activity.findViewById(ViewIds.subscribeButton)).getText().toString());
    // The weekly product has a 3-day trial; the line joins price, billing period and trial
    // duration in util.PriceFormatter's words, "week" and "3 days".
    assertEquals("$2.99/week after 3 days FREE trial", infoText(activity));
  }

  @Test
  public void productWithoutTrialShowsPriceAlone() {
    // launch's hook runs after onCreate read the configuration but before start, so the fragment's
    // view sees the yearly id.
    MainActivity activity = launch(a -> a.appConfiguration.setSubscriptionId("premium_yearly"));

    // A yearly period prints as "year", and without a trial nothing follows the price.
    assertEquals("$29.99/year", infoText(activity));
  }

  @Test
  public void cancelledSubscribeAndCloseBothOpenTheContentList() {
    MainActivity activity = launch();
    // With nothing owned, subscribing ends as a cancel, which still opens the list and leaves
    // subscribed false.
    click(activity, ViewIds.subscribeButton);

    assertTrue(shown(activity) instanceof ContentFragment);
    assertFalse(activity.subscribed);

    activity = launch();
    click(activity, ViewIds.closeSubscriptionButton);

    assertTrue(shown(activity) instanceof ContentFragment);
  }

  @Test
  public void disabledSubscriptionSkipsToTheContentList() {
    MainActivity activity = launch(a -> a.appConfiguration.setSubscriptionEnabled(false));

    assertTrue(shown(activity) instanceof ContentFragment);
  }

  @Test
  public void ownedSubscriptionMarksTheUserSubscribed() {
    // Recorded on the application before launch, so the fragment finds the purchase at start and
    // moves on by itself.
    BillingClient.addPurchase(RuntimeEnvironment.getApplication(), "premium_weekly");
    MainActivity activity = launch();

    assertTrue(activity.subscribed);
    assertTrue(shown(activity) instanceof ContentFragment);
  }

  @Test
  public void subscribingToAnOwnedProductMarksTheUserSubscribed() {
    MainActivity activity = launch(a -> a.appConfiguration.setSubscriptionId("premium_yearly"));
    // Added after launch, so only the subscribe click can find it.
    BillingClient.addPurchase(activity, "premium_yearly");
    click(activity, ViewIds.subscribeButton);

    assertTrue(activity.subscribed);
    assertTrue(shown(activity) instanceof ContentFragment);
  }
}
