/*
 * Supplies the view for a screen with three winner slots above an expandable list, each slot a
 * layout holding a name, a count and a round image. onAttach takes the two callback interfaces
 * from the host context. onCreateView inflates the layout and has ButterKnife fill the annotated
 * fields, so those fields stay null until onCreateView has run.
 */
package com.mitano.leaderboard.fragmentsnew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackLeagueDate;
import com.mitano.callbacks.CallbackLeagueUser;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class ExpandableFragment extends BaseFragment {

    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;
    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;
    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;
    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;
    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;
    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;
    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;
    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;
    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;
    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;
    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;
    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;
    @BindView(R.id.expandable_list)
    ExpandableListView expandable_list;

    /**
     * Set only by onAttach. The casts run in order, so if only the second one fails,
     * callbackLeagueDate is assigned while callbackLeagueUser keeps its earlier value, null on a
     * first attach.
     */
    CallbackLeagueDate callbackLeagueDate;
    CallbackLeagueUser callbackLeagueUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity is expected to implement both callbacks; a mismatch is only logged
        try {
            callbackLeagueDate = (CallbackLeagueDate) context;
            callbackLeagueUser = (CallbackLeagueUser) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        // Because attachToRoot is false, viewgroup only supplies layout parameters and the
        // fragment machinery adds the returned view itself.
        View view = inflater.inflate(R.layout.expandable_fragment, viewgroup, false);
        // Runs the ExpandableFragment_ViewBinding constructor, which assigns every @BindView field
        // from this view. The Unbinder it returns is not kept here.
        ButterKnife.bind(this, view);

       return view;
    }
}
