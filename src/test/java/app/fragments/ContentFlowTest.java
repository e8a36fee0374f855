/*
 * Robolectric tests that walk from the content list through TutorialFragment to
 * ContentActionFragment, using Screens to launch MainActivity and tap views. They rely on the
 * bundled config.json order named in the class comment: index 2 is a skin, index 3 another format
 * that is also premium, and the expected titles and URL come from that data. Timing checks advance
 * the paused main looper by hand.
 */
package app.fragments;

import static net.garralix.theft.auto.gta.mods.Screens.choose;
import static net.garralix.theft.auto.gta.mods.Screens.click;
import static net.garralix.theft.auto.gta.mods.Screens.launch;
import static net.garralix.theft.auto.gta.mods.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import net.garralix.theft.auto.gta.mods.DimenIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The content list, the tutorial and the content action screen. Contents: 2 SKIN, 3 MCADDON. */
@RunWith(RobolectricTestRunner.class)
public class ContentFlowTest {

  private static String text(MainActivity activity, int viewId) {
    return ((TextView) activity.findViewById(viewId)).getText().toString();
  }

  private static int imageResource(MainActivity activity) {
    ImageView image = activity.findViewById(ViewIds.tutorialImage);
    // getCreatedFromResId gives the resource id the drawable was created from, which the tests
    // compare with the expected image id.
    return shadowOf(image.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void skinContentShowsTheSkinTutorial() {
    MainActivity activity = launch();
    choose(activity, 2);

    assertTrue(shown(activity) instanceof TutorialFragment);
    // assertSame proves the very list element was stored, not an equal copy.
    assertSame(activity.appConfiguration.getMyContentList().get(2), activity.selectedContent);
    assertEquals("Desert Racer skin", text(activity, ViewIds.tutorialTitle));
    assertEquals("Step 1: Save the skin", text(activity, ViewIds.tutorialStep));
    // The skin tutorial hides the second text block; the default tutorial in the next test shows
    // it.
    assertEquals(View.GONE, activity.findViewById(ViewIds.tutorialText2).getVisibility());
    assertEquals(DimenIds.tutorialSkinImage, imageResource(activity));
  }

  @Test
  public void otherFormatShowsTheDefaultTutorial() {
    MainActivity activity = launch();
    choose(activity, 3);

    assertEquals("Step 1: Download the file", text(activity, ViewIds.tutorialStep));
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.tutorialText2).getVisibility());
    assertEquals(DimenIds.tutorialDefaultImage, imageResource(activity));
  }

  @Test
  public void nextShowsAfterTheDelayOrAtOnceForASubscriber() {
    MainActivity activity = launch();
    choose(activity, 2);
    View next = activity.findViewById(ViewIds.tutorialNextButton);

    // Still hidden at 2400 ms and shown by 2500 ms, so for a non-subscriber the delay falls
    // between the two.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
    assertEquals(View.GONE, next.getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(View.VISIBLE, next.getVisibility());

    activity = launch();
    // Set before choose, so the tutorial is built for a subscriber and shows Next at once.
    activity.subscribed = true;
    choose(activity, 2);
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.tutorialNextButton).getVisibility());
  }

  @Test
  public void nextOpensTheVideoCallForVideoCallContent() {
    MainActivity activity = launch();
    activity.subscribed = true;
    // Index 0 is video-call content, whose Next leads to VideoCallFragment instead of the action
    // screen.
    choose(activity, 0);
    click(activity, ViewIds.tutorialNextButton);

    assertTrue(shown(activity) instanceof VideoCallFragment);
  }

  @Test
  public void actionOpensTheContentAddress() {
    MainActivity activity = launch();
    // Subscribed here only so Next can be tapped without waiting out the delay.
    activity.subscribed = true;
    choose(activity, 2);
    click(activity, ViewIds.tutorialNextButton);

    assertTrue(shown(activity) instanceof ContentActionFragment);
    assertEquals("A sand-coloured racer skin", text(activity, ViewIds.contentDescription));
    click(activity, ViewIds.contentActionButton);
    // Robolectric starts no real activity; getNextStartedActivity returns the intent passed to
    // startActivity.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://downloads.example.com/skins/desert_racer.png", intent.getDataString());
  }

  @Test
  public void premiumActionWithoutSubscriptionOpensTheSubscriptionScreen() {
    MainActivity activity = launch();
    choose(activity, 3);
    // Waits 2500 ms for Next as a non-subscriber; index 3 is premium, so the action button leads
    // to the subscription screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    click(activity, ViewIds.tutorialNextButton);
    click(activity, ViewIds.contentActionButton);

    assertTrue(shown(activity) instanceof SubscriptionFragment);
    assertEquals("This is a premium content. You can try the premium subscription for FREE",
        ShadowToast.getTextOfLatestToast());
  }
}
