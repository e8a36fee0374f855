/*
 * Robolectric tests of VideoCallFragment, reached from content 0's tutorial. The @Before step
 * grants the camera permission, makes ShadowMediaPlayer accept any data source and keeps the
 * created player as ringtone, then opens the call as a subscriber so Next shows at once, and
 * resets subscribed so premium checks still apply. Some tests sleep in real time, because the
 * video's start is checked against the wall clock rather than by advancing the looper.
 */
package app.fragments;

import static net.garralix.theft.auto.gta.mods.Screens.choose;
import static net.garralix.theft.auto.gta.mods.Screens.click;
import static net.garralix.theft.auto.gta.mods.Screens.idle;
import static net.garralix.theft.auto.gta.mods.Screens.launch;
import static net.garralix.theft.auto.gta.mods.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.VideoView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.skyfishjy.library.RippleBackground;

import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The video call screen. Contents: 0 free VIDEOCALL, 1 premium VIDEOCALL. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallFragmentTest {
  private MainActivity activity;
  private MediaPlayer ringtone;

  @Before
  public void openFreeCall() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // Gives every data source an empty MediaInfo so ShadowMediaPlayer accepts it.
    ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    // Keeps the last player created, which the tests treat as the ringtone.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone = player);
    activity = launch();
    activity.subscribed = true;
    choose(activity, 0);
    click(activity, ViewIds.tutorialNextButton);
    activity.subscribed = false;
  }

  private VideoCallFragment fragment() {
    return (VideoCallFragment) shown(activity);
  }

  private VideoView videoView() {
    return activity.findViewById(ViewIds.videoView);
  }

  @Test
  public void allowedCameraPreviewsTheFrontLensZoomed() throws Exception {
    ProcessCameraProvider provider = ProcessCameraProvider.getInstance(activity).get();

    // The fragment bound the front lens (0 is LENS_FACING_FRONT) at zoom 0.30.
    assertEquals(0, provider.camera.lensFacing);
    assertEquals(0.30f, provider.camera.zoom, 0.001f);
  }

  @Test
  public void playRingsThenStartsTheVideoAndItsEndCompletesAStep() throws Exception {
    // With a count of 1, the step counted at the video's end shows an interstitial.
    activity.appConfiguration.setInterstitialCount(1);
    long start = System.currentTimeMillis();
    click(activity, ViewIds.playButton);

    RippleBackground ripple = activity.findViewById(ViewIds.rippleBackground);
    assertTrue(ripple.isRippleAnimationRunning());
    assertTrue(ringtone.isPlaying());
    // Polls for up to 12 s, sleeping 100 ms and idling the looper each time so posted work runs.
    while (shadowOf(videoView()).getVideoURIString() == null
        && System.currentTimeMillis() - start < 12_000) {
      Thread.sleep(100);
      idle();
    }
    long waited = System.currentTimeMillis() - start;
    // The video must start between 6 and 12 s after the tap.
    assertTrue("video after " + waited + " ms", waited >= 6_000 && waited <= 12_000);
    assertEquals("https://videos.example.com/calls/space_ranger.mp4",
        shadowOf(videoView()).getVideoURIString());
    assertEquals(View.VISIBLE, videoView().getVisibility());
    assertFalse(ringtone.isPlaying());

    // Calls the completion listener directly, as if the video had ended.
    shadowOf(videoView()).getOnCompletionListener().onCompletion(null);
    idle();
    assertEquals(View.INVISIBLE, videoView().getVisibility());
    assertNotNull("a completed step shows the interstitial", ShadowDialog.getLatestDialog());
  }

  @Test
  public void stopEndsTheCallAndItsVideo() throws Exception {
    long start = System.currentTimeMillis();
    click(activity, ViewIds.playButton);
    click(activity, ViewIds.stopButton);

    assertFalse(((RippleBackground) activity.findViewById(ViewIds.rippleBackground))
        .isRippleAnimationRunning());
    assertFalse(ringtone.isPlaying());
    assertEquals(View.INVISIBLE, videoView().getVisibility());
    assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.callDescription).getVisibility());
    // Sleeps until about 11.5 s after the tap, well past the 6 s earliest start, to show the
    // stopped call never starts its video.
    Thread.sleep(11_500 - (System.currentTimeMillis() - start));
    idle();
    assertNull("no video after the call ended", shadowOf(videoView()).getVideoURIString());
  }

  @Test
  public void premiumCallWithoutSubscriptionOpensTheSubscriptionScreen() {
    // Switched to premium content 1 after the screen opened, so the play click meets premium
    // content with subscribed false.
    activity.selectedContent = activity.appConfiguration.getMyContentList().get(1);
    click(activity, ViewIds.playButton);

    assertTrue(shown(activity) instanceof SubscriptionFragment);
    assertEquals("This is a premium content. You can try the premium subscription for FREE",
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void noNetworkStartsNoVideo() {
    ConnectivityManager connectivity =
        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes util.PriceFormatter.isPlaybackAllowed false.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // startVideoPlayback is static and takes the fragment; calling it directly skips the ringing
    // wait.
    VideoCallFragment.startVideoPlayback(fragment());

    assertNull(shadowOf(videoView()).getVideoURIString());
  }
}
