/*
 * Test helpers that launch MainActivity through Robolectric and act on it as a user would; each
 * action idles the main looper so fragment transactions and posted work finish before the caller
 * asserts.
 */
package net.garralix.theft.auto.gta.mods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app in tests as a user does, from MainActivity. */
public final class Screens {

  private Screens() {}

  public static MainActivity launch() {
    return launch(activity -> {});
  }

  /** Launches MainActivity; beforeStart may change the activity once its config is read. */
  public static MainActivity launch(Consumer<MainActivity> beforeStart) {
    // Only create runs first, so onCreate has read config.json and queued SubscriptionFragment
    // before beforeStart may change the configuration.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    beforeStart.accept(controller.get());
    // visible attaches the window so views can be found and clicked.
    controller.start().resume().visible();
    idle();
    return controller.get();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static Fragment shown(MainActivity activity) {
    // The fragment in the container is the screen now shown.
    return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
  }

  public static void click(MainActivity activity, int viewId) {
    activity.findViewById(viewId).performClick();
    idle();
  }

  /** Closes the subscription screen and chooses the config's content at index in the list. */
  public static void choose(MainActivity activity, int index) {
    click(activity, ViewIds.closeSubscriptionButton);
    ((ListView) activity.findViewById(ViewIds.contentList)).performItemClick(null, index, index);
    idle();
  }
}
