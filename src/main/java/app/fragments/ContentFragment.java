/*
 * Lists the configured contents by title and, on a tap, stores the chosen content in
 * MainActivity.selectedContent before showing TutorialFragment, which reads that field. The titles
 * list is built in the same order as the configuration list, so one adapter position indexes both.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.garralix.theft.auto.gta.mods.LayoutIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.datamodel.MyContent;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

public class ContentFragment extends Fragment {

    // Components
    private MainActivity activity;

    public ContentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewOfLayout = inflater.inflate(LayoutIds.fragmentContent, container, false);
        activity = (MainActivity) getActivity();

        // MainActivity.onCreate has already read this configuration from config.json before any
        // fragment is shown.
        List<MyContent> contents = activity.appConfiguration.getMyContentList();
        List<String> titles = new ArrayList<>();
        for (MyContent content : contents) {
            titles.add(content.getTitle());
        }
        ListView contentList = viewOfLayout.findViewById(ViewIds.contentList);
        // simple_list_item_1 is the platform's one-line text row; each title string is shown as
        // is.
        contentList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));

        // Open the tutorial of the chosen content
        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto contents because titles kept its order: tapping
                // row 2 picks the third content.
                activity.selectedContent = contents.get(position);
                // true pushes the tutorial onto the back stack, so Back returns to this list.
                activity.replaceFragment(new TutorialFragment(), true);
            }
        });
        return viewOfLayout;
    }
}
