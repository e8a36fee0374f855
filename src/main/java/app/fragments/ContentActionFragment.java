/*
 * Shows the chosen content's title and description with one action button. It reads
 * MainActivity.selectedContent, which ContentFragment sets before the tutorial leads here, so a
 * content must already be chosen when this view is created. A click sends a non-subscriber of
 * premium content to the subscription screen with a toast; any other click opens the content's URL
 * and counts a step toward the next interstitial.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import net.garralix.theft.auto.gta.mods.LayoutIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.datamodel.MyContent;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

public class ContentActionFragment extends Fragment {

    // Components
    private MainActivity activity;

    public ContentActionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewOfLayout = inflater.inflate(LayoutIds.fragmentContentAction, container, false);
        // The cast assumes the host is MainActivity, whose public fields this fragment reads.
        activity = (MainActivity) getActivity();
        MyContent content = activity.selectedContent;

        TextView contentTitle = viewOfLayout.findViewById(ViewIds.contentTitle);
        TextView contentDescription = viewOfLayout.findViewById(ViewIds.contentDescription);
        Button actionButton = viewOfLayout.findViewById(ViewIds.contentActionButton);
        contentTitle.setText(content.getTitle());
        contentDescription.setText(content.getDescription());

        // Open the content's address, or the subscription screen for premium content
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subscribed is read at click time, not when the view was built.
                if (content.isPremium() && !activity.subscribed) {
                    // false leaves this swap off the back stack, so Back cannot undo it.
                    activity.replaceFragment(new SubscriptionFragment(), false);
                    Toast.makeText(activity, "This is a premium content. You can try the premium subscription for FREE", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content.getUrl())));
                    // The step counts only after startActivity returns; if no app handles the URL,
                    // startActivity throws ActivityNotFoundException and no step is counted.
                    activity.completeStep();
                }
            }
        });
        return viewOfLayout;
    }
}
