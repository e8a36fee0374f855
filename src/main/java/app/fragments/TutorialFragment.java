/*
 * Shows one tutorial step for the content selected in MainActivity, with a button that leads on to
 * the next screen. Subscribed users see the button at once; everyone else sees a progress bar for
 * 2.5 seconds first. The step text and image depend on the content's format: SKIN has its own
 * step, text and image and hides the second text view. An exception while building the screen
 * relaunches MainActivity, or shows a toast when there is no activity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import net.garralix.theft.auto.gta.mods.DimenIds;
import net.garralix.theft.auto.gta.mods.LayoutIds;
import net.garralix.theft.auto.gta.mods.StringIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.datamodel.MyContentFormat;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

public class TutorialFragment extends Fragment {

    // Components
    private MainActivity activity;

    public TutorialFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewOfLayout = inflater.inflate(LayoutIds.fragmentTutorial, container, false);

        try {
            Button nextButton = viewOfLayout.findViewById(ViewIds.tutorialNextButton);
            ProgressBar progressBar = viewOfLayout.findViewById(ViewIds.tutorialProgressBar);
            // activity must be assigned here, before the subscribed check below reads it.
            activity = (MainActivity) getActivity();

            if (activity.subscribed) {
                nextButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                // The Handler binds to the thread running onCreateView, so after 2500 ms the
                // runnable swaps the progress bar for the button on that thread. The views it uses
                // come from this inflation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }, 2500);
            }
            // Go to the next screen when this button is clicked
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VIDEOCALL content opens VideoCallFragment with false as the second argument;
                    // every other format opens ContentActionFragment with true. The format is read
                    // at click time, not at creation.
                    if (getMainActivity(TutorialFragment.this).selectedContent.getFormat().equals(MyContentFormat.VIDEOCALL)) {
                        getMainActivity(TutorialFragment.this).replaceFragment(new VideoCallFragment(), false);
                    } else {
                        getMainActivity(TutorialFragment.this).replaceFragment(new ContentActionFragment(), true);
                    }
                }
            });

            TextView tutorialTitle = viewOfLayout.findViewById(ViewIds.tutorialTitle);
            TextView tutorialStep = viewOfLayout.findViewById(ViewIds.tutorialStep);
            TextView tutorialText = viewOfLayout.findViewById(ViewIds.tutorialText);
            TextView tutorialText2 = viewOfLayout.findViewById(ViewIds.tutorialText2);
            ImageView tutorialImage = viewOfLayout.findViewById(ViewIds.tutorialImage);

            // Without selected content the title and format cannot be filled. MainActivity is
            // relaunched and the current instance finished, while the inflated but unfilled layout
            // is still returned.
            if (activity == null || activity.selectedContent == null) {
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return viewOfLayout;
            }

            tutorialTitle.setText(activity.selectedContent.getTitle());
            switch (activity.selectedContent.getFormat()) {
                case SKIN:
                    tutorialStep.setText(activity.getString(StringIds.skinTutorialStep));
                    // Only SKIN hides the second text view. The default branch leaves it as the
                    // layout defines it and sets no text on it.
                    tutorialText2.setVisibility(View.GONE);
                    tutorialText.setText(activity.getString(StringIds.skinTutorialText));
                    tutorialImage.setImageResource(DimenIds.tutorialSkinImage);
                    break;
                default:
                    tutorialStep.setText(activity.getString(StringIds.tutorialStep));
                    tutorialText.setText(activity.getString(StringIds.tutorialText));
                    tutorialImage.setImageResource(DimenIds.tutorialDefaultImage);
                    break;
            }
        } catch (Exception e) {
            // Any failure above, including a failed MainActivity cast, ends in a relaunch rather
            // than a half-built screen.
            Log.e("TUTO_F", "Error in Tutorial Fragment");
            if (activity != null) {
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                Toast.makeText(getContext(), "RESTART APP PLEASE", Toast.LENGTH_LONG).show();
            }
        }
        return viewOfLayout;
    }
    /* GETTERS */
    static MainActivity getMainActivity(TutorialFragment tutorialFragment) {
        // Static accessor used by the click listener to reach the host activity.
        return tutorialFragment.activity;
    }
}
