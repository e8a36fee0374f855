/*
 * Checks AppOpenManager across foreground changes of MainActivity: the first foreground only loads
 * an ad, the next return shows it over the activity, and after it is dismissed a new ad is shown
 * on the following return.
 */
package net.garralix.theft.auto.gta.mods;

import static net.garralix.theft.auto.gta.mods.Screens.idle;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

  private static void toBackgroundAndBack(ActivityController<MainActivity> controller) {
    controller.pause().stop();
    // ProcessLifecycleOwner reports the move to background after a short delay, so the looper
    // advances 1 s before the restart counts as a new foreground.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    controller.restart().resume();
    idle();
  }

  @Test
  public void foregroundsLoadThenShowTheAdAndADismissedAdIsReplaced() {
    // ProcessLifecycleOwner needs its initializer provider, which Robolectric does not create by
    // itself.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    assertNull("the first foreground only loads", ShadowDialog.getLatestDialog());

    toBackgroundAndBack(controller);
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // The dialog's base context is the activity, so the ad is shown over it.
    assertSame(controller.get(), ((ContextWrapper) ad.getContext()).getBaseContext());

    ad.dismiss();
    idle();
    toBackgroundAndBack(controller);
    // A different dialog shows the dismissed ad was replaced, not shown again.
    assertNotSame(ad, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
