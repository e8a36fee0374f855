/*
 * Launches MainActivity as a device would and prints its title and every visible text, walking the
 * view tree depth first from the window's decor view.
 */
package net.garralix.theft.auto.gta.mods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, under Robolectric, and prints the texts on its screen. Run
 * by README's start command; it is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    // The host's part: Android creates the manifest's providers before the app runs.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    // setup runs create, start, resume and visible; idling then lets the first fragment commit
    // appear.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("== " + activity.getTitle());
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    // Only shown TextViews print, so buttons print their labels too, while hidden views and
    // anything under a hidden parent are skipped; a TextView is never searched for children.
    if (view instanceof TextView && view.isShown()) {
      System.out.println(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
