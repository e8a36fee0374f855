/*
 * Simulates an incoming video call. The play button starts a ripple animation and a looping
 * ringtone; after a random wait of 6 to 11 seconds, a looping video from the selected content's
 * URL replaces the ringtone while the front camera shows a preview. The stop button ends the call,
 * stops ringtone and video, and marks a step complete. callActive and callCount connect the UI
 * thread with a timer thread, so a delayed playback starts only if that same call is still active.
 * Audio switches to in-call mode on creation and back to normal on detach.
 */
package app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.skyfishjy.library.RippleBackground;

import java.util.Random;
import java.util.concurrent.ExecutionException;

import net.garralix.theft.auto.gta.mods.LayoutIds;
import net.garralix.theft.auto.gta.mods.MiscIds;
import net.garralix.theft.auto.gta.mods.StringIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import util.PriceFormatter;

import web.UrlBuilder;

public class VideoCallFragment extends Fragment implements SurfaceHolder.Callback {

    private MainActivity activity;
    private TextView descriptionText;
    private TextView titleText;
    private VideoView videoView;
    private ImageView playButton;
    private ImageView stopButton;
    private RippleBackground rippleBackground;
    private PreviewView cameraPreview;

    private AudioManager audioManager;
    /**
     * Set per call in scheduleVideoPlayback to between 6000 and 10999 ms.
     */
    private int videoDelay;
    /**
     * Replaced by each playRingtone call and released in onDetach.
     */
    private MediaPlayer ringtonePlayer;

    private View rootView;
    /**
     * Set by requestCameraPermission or onRequestPermissionsResult. Camera binding runs only while
     * it is true.
     */
    private boolean cameraReady = false;
    /**
     * True from a play press until a stop press. The delayed runnable checks it before starting
     * the video.
     */
    private boolean callActive = false;
    /**
     * Numbers each scheduled playback so that only the latest can start. For example, two play
     * presses create call 1 and call 2; when call 1's timer fires, 1 != 2, so it does nothing.
     */
    private int callCount = 0;

    /**
     * videoView is also assigned here, so it is set only once this camera path has run. The
     * provider future resolves asynchronously, and its listener runs on the main executor.
     */
    private void bindCamera() {
        videoView = rootView.findViewById(ViewIds.videoView);
        cameraPreview = rootView.findViewById(ViewIds.cameraPreview);
        // COMPATIBLE mode makes PreviewView render through a TextureView rather than a
        // SurfaceView.
        cameraPreview.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * Binds a front-lens preview only. The whole binding is skipped when the PreviewView has no
     * viewport yet.
     */
    private void bindCameraUseCases(ProcessCameraProvider processCameraProvider) {
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(cameraPreview.getSurfaceProvider());

        ViewPort viewPort = cameraPreview.getViewPort();
        if (viewPort != null) {
            UseCaseGroup useCaseGroup = new UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .setViewPort(viewPort)
                    .build();
            // unbindAll clears earlier bindings, so a repeated call does not stack use cases.
            // Binding to this fragment ties the camera to the fragment's lifecycle.
            processCameraProvider.unbindAll();
            // Linear zoom runs from 0 to 1, so 0.30f applies 30% of the camera's zoom range.
            processCameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup).getCameraControl().setLinearZoom(0.30f);
        }

    }

    private void startCameraIfReady() {
        if (cameraReady) {
            bindCamera();
        }
    }

    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            // The listener runs only after the future completes, so get() returns without waiting.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            bindCameraUseCases(cameraProvider);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays only when content is selected, PriceFormatter.isPlaybackAllowed(activity) is true and
     * PriceFormatter.isRestricted() is false. Otherwise it returns silently and the ringtone keeps
     * playing.
     */
    private void playVideo(){
        if (activity.selectedContent != null){
            if (PriceFormatter.isPlaybackAllowed(activity)){
                if (!PriceFormatter.isRestricted()) {
                    // The video URL is built by UrlBuilder from the base URL resource and the
                    // content's own URL.
                    Uri videoPath = Uri.parse(new UrlBuilder(getString(StringIds.videoUrlBase)).build(activity.selectedContent.getUrl()));

                    // A null media controller means no playback controls appear over the video.
                    videoView.setMediaController(null);
                    videoView.setVideoURI(videoPath);
                    videoView.setVisibility(View.VISIBLE);
                    descriptionText.setText(activity.selectedContent.getDescription());

                    // The ringtone stops as soon as the video source is set, before preparation
                    // finishes.
                    stopRingtone();

                    // Listener for the video. Every time the video end, it will repeats
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Playback starts only after preparation. Stopping the ripple at that
                            // point marks the call as answered.
                            mediaPlayer.setLooping(true);
                            videoView.start();
                            rippleBackground.stopRippleAnimation();
                        }
                    });

                    // Listener for when video has been completed
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Completion hides the video, restores the idle description and marks
                            // a step complete, just as the stop button does.
                            videoView.setVisibility(View.INVISIBLE);
                            descriptionText.setText(getString(StringIds.callIdleText));
                            descriptionText.setVisibility(View.INVISIBLE);
                            activity.completeStep();
                        }
                    });
                }
            }
        }
    }

    private void playRingtone() {
        try {
            // The previous player is released before a new one is created, so repeated play
            // presses do not keep players alive.
            if (ringtonePlayer != null) {
                ringtonePlayer.release();
            }
            // If MediaPlayer.create fails it returns null, and the following calls throw into the
            // catch below, so the call proceeds without a ringtone.
            ringtonePlayer = MediaPlayer.create(activity, MiscIds.ringtone);
            ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ringtonePlayer.setLooping(true);
            ringtonePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRingtone() {
        try {
            // Stops without releasing. The player is released in onDetach or replaced by the next
            // playRingtone call.
            if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoCallFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.fragmentVideoCall, container, false);
        activity = (MainActivity) getActivity();

        // Without selected content there is nothing to play, so MainActivity is relaunched and the
        // bare layout returned.
        if (activity == null || activity.selectedContent == null) {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return rootView;
        }

        titleText = rootView.findViewById(ViewIds.callTitle);
        descriptionText = rootView.findViewById(ViewIds.callDescription);
        playButton = rootView.findViewById(ViewIds.playButton);
        stopButton = rootView.findViewById(ViewIds.stopButton);

        Typeface thin = Typeface.createFromAsset(activity.getAssets(), "fonts/thin.ttf");
        Typeface light = Typeface.createFromAsset(activity.getAssets(), "fonts/light.ttf");

        titleText.setTypeface(light);
        descriptionText.setTypeface(thin);

        // When permission is already granted, the camera binds synchronously from here. Otherwise
        // binding waits for onRequestPermissionsResult.
        requestCameraPermission();

        try {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // In-call mode with the speakerphone off routes audio to the earpiece. onDetach
            // restores MODE_NORMAL.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            rippleBackground = rootView.findViewById(ViewIds.rippleBackground);
            ImageView spawnButton = rootView.findViewById(ViewIds.spawnButton);
            spawnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium content plays only when activity.subscribed is true; otherwise the user
                // is sent to SubscriptionFragment with a toast. Free content and subscribed
                // premium content run the same start sequence.
                if (getMainActivity(VideoCallFragment.this).selectedContent.isPremium()) {
                    if (getMainActivity(VideoCallFragment.this).subscribed) {
                        getRippleBackground(VideoCallFragment.this).startRippleAnimation();
                        getDescriptionText(VideoCallFragment.this).setVisibility(View.VISIBLE);
                        callActive = true;
                        startRingtone(VideoCallFragment.this);
                        beginCall(VideoCallFragment.this);
                    } else {
                        getMainActivity(VideoCallFragment.this).replaceFragment(new SubscriptionFragment(), false);
                        Toast.makeText(getMainActivity(VideoCallFragment.this), "This is a premium content. You can try the premium subscription for FREE", Toast.LENGTH_LONG).show();
                    }

                } else {
                    getRippleBackground(VideoCallFragment.this).startRippleAnimation();
                    getDescriptionText(VideoCallFragment.this).setVisibility(View.VISIBLE);
                    callActive = true;
                    startRingtone(VideoCallFragment.this);
                    beginCall(VideoCallFragment.this);
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only during an active call. Setting callActive to false also keeps any
                // pending timer from starting the video.
                if (isCallActive(VideoCallFragment.this)) {
                    getMainActivity(VideoCallFragment.this).completeStep();

                    callActive = false;
                    getRippleBackground(VideoCallFragment.this).stopRippleAnimation();
                    getDescriptionText(VideoCallFragment.this).setVisibility(View.INVISIBLE);
                    getDescriptionText(VideoCallFragment.this).setText(getString(StringIds.callIdleText));
                    stopCall(VideoCallFragment.this);
                    getVideoView(VideoCallFragment.this).setVisibility(View.INVISIBLE);
                    getVideoView(VideoCallFragment.this).stopPlayback();
                }
            }
        });
        return rootView;
    }


    public void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The request code 2909 must match the case in onRequestPermissionsResult.
            requestPermissions(
                    new String[] { Manifest.permission.CAMERA },
                    2909);
        } else { // Permission has already been granted
            cameraReady = true;
            startCameraIfReady();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopRingtone();
        // The released player stays in the field, so a later stopRingtone call goes through its
        // try/catch.
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2909: {
                // A denial sets cameraReady to false, so startCameraIfReady does nothing. Any
                // other request code is treated as granted and binds the camera.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    cameraReady = true;
                    startCameraIfReady();
                }
                else {
                    cameraReady = false;
                    startCameraIfReady();
                }
                return;
            }
            default: {
                cameraReady = true;
                startCameraIfReady();
            }
        }
    }

    private void scheduleVideoPlayback() {
        // nextInt(5000) gives 0–4999, so the delay ranges from 6000 to 10999 ms. For example, a
        // draw of 2345 waits 8345 ms.
        videoDelay = new Random().nextInt(5000)+6000;
        final int call = ++callCount;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // If the sleep is interrupted, the exception is printed and the check below
                    // runs early.
                    Thread.sleep(getVideoDelay(VideoCallFragment.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getMainActivity(VideoCallFragment.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both conditions are checked on the UI thread, so a stop press or a
                            // newer play press made during the wait cancels this playback.
                            if (isCallActive(VideoCallFragment.this) && call == callCount) {
                                startVideoPlayback(VideoCallFragment.this);
                            }
                        } catch (IllegalStateException exc) {
                            Log.e("VIDEOCALL", "Error loading video call: "+exc.getMessage());
                        }
                    }
                });
            }
        }).start();
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {}

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    /* GETTERS */
    static MainActivity getMainActivity(VideoCallFragment videoCallFragment) {
        // The static accessors and forwarders below give the anonymous listeners and the timer
        // thread direct access to fields and private methods, without checks.
        return videoCallFragment.activity;
    }

    static boolean isCallActive(VideoCallFragment videoCallFragment) {
        return videoCallFragment.callActive;
    }

    static RippleBackground getRippleBackground(VideoCallFragment videoCallFragment) {
        return videoCallFragment.rippleBackground;
    }

    static TextView getDescriptionText(VideoCallFragment videoCallFragment) {
        return videoCallFragment.descriptionText;
    }

    static int getVideoDelay(VideoCallFragment videoCallFragment) {
        return videoCallFragment.videoDelay;
    }

    static VideoView getVideoView(VideoCallFragment videoCallFragment) {
        return videoCallFragment.videoView;
    }

    /* CALLS TO PRIVATE METHODS */
    static void setCallActive(VideoCallFragment videoCallFragment, boolean b) {
        videoCallFragment.callActive = b;
    }

    static void startVideoPlayback(VideoCallFragment videoCallFragment) {
        videoCallFragment.playVideo();
    }

    static void startRingtone(VideoCallFragment videoCallFragment) {
        videoCallFragment.playRingtone();
    }

    static void beginCall(VideoCallFragment videoCallFragment) {
        // Schedules the delayed video only. The ringtone is started separately by startRingtone.
        videoCallFragment.scheduleVideoPlayback();
    }

    static void stopCall(VideoCallFragment videoCallFragment) {
        // Stops only the ringtone. The stop button stops the video itself.
        videoCallFragment.stopRingtone();
    }

}
