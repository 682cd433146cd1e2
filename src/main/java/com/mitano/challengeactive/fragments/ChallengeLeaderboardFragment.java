/*
 * Shows a challenge leaderboard, with the first three entries in fixed podium views and every
 * later entry as a one-child group in an expandable RecyclerView. Data arrives only through a
 * sticky ActiveChallengeLeaderboardEvent, handled on the main thread while the fragment is
 * registered between onStart and onStop, so a list posted earlier is still delivered once it
 * registers. Each delivery clears the previous groups and adapter, then rebuilds the podium and
 * the list from the new entries. The podium entries are kept in fields so that a tap on a podium
 * slot can open a dialog with that entry's point breakdown.
 */
package com.mitano.challengeactive.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.challengeactive.adapter.ExpandableChallengeLeaderboardAdapter;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeLeaderboardFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView and bound by ButterKnife.
     */
    private View leagueView;
    /**
     * Groups for entries from index 3 onward; cleared and refilled on every accepted event.
     */
    List<ChallengeLeaderboardExpandedGroup> leaderboardExpandedGroupList = new ArrayList<>();
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    /**
     * Points at the last accepted event's list itself, not at a copy.
     */
    List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardDataList = new ArrayList<>();


    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;
    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;
    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;
    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;
    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;
    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;
    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;
    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;


    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;
    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;
    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;
    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;

    /**
     * Stays null until an event with more than three entries builds the list; onSaveInstanceState
     * checks for this.
     */
    ExpandableChallengeLeaderboardAdapter expandableChallengeLeaderboardAdapter = null;

    /**
     * Podium entries for indexes 0, 1 and 2; a null slot makes a tap show a toast instead of the
     * dialog.
     */
    ActiveChallengeLeaderboardData globalLeaderboard1 = null;
    ActiveChallengeLeaderboardData globalLeaderboard2 = null;
    ActiveChallengeLeaderboardData globalLeaderboard3 = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        leagueView = inflater.inflate(R.layout.fragment_league_leaderboard, container, false);
        // Binding must come before the next line, since the @BindView fields are null until then.
        ButterKnife.bind(this, leagueView);

        // Stops the list from starting nested scrolls with a parent.
        leader_recycler_view.setNestedScrollingEnabled(false);

        return leagueView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the library save group expansion state, but only when an adapter has been built.
        if (expandableChallengeLeaderboardAdapter != null)
            expandableChallengeLeaderboardAdapter.onSaveInstanceState(outState);
    }

    /**
     * Builds a fresh adapter over the given groups and shows the list. With a null or empty
     * argument nothing changes, so the view keeps its earlier state.
     */
    private void populatePrizesLeaderboard(List<ChallengeLeaderboardExpandedGroup> leaderboardExpandedGroupList) {

        if (leaderboardExpandedGroupList != null && leaderboardExpandedGroupList.size() > 0) {
            expandableChallengeLeaderboardAdapter = new ExpandableChallengeLeaderboardAdapter(getActivity(), leaderboardExpandedGroupList);
            leader_recycler_view.setAdapter(expandableChallengeLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.second_winner_layout, R.id.first_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        // One handler serves all three podium layouts, choosing the stored entry by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.first_winner_layout:
                if (globalLeaderboard1 != null)
                    openTopThreeDialog(globalLeaderboard1);
                else
                    Constant.showErrorToast("No Data available", getActivity());
                break;
            case R.id.second_winner_layout:
                if (globalLeaderboard2 != null)
                    openTopThreeDialog(globalLeaderboard2);
                else
                    Constant.showErrorToast("No Data available", getActivity());
                break;
            case R.id.third_winner_layout:
                if (globalLeaderboard3 != null)
                    openTopThreeDialog(globalLeaderboard3);
                else
                    Constant.showErrorToast("No Data available", getActivity());
                break;
        }
    }

    private void openTopThreeDialog(ActiveChallengeLeaderboardData activeChallengeLeaderboardData) {
        // Throws if the fragment has no activity, so this must run while the fragment is attached.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        // Inflated without a parent because the dialog supplies its own container.
        View layoutView = getLayoutInflater().inflate(R.layout.top_three_dialog, null);
        dialogBuilder.setView(layoutView);

        final AutofitTextView leage_steps = layoutView.findViewById(R.id.league_steps);
        final AutofitTextView outdoor_points = layoutView.findViewById(R.id.outdoor_points);
        final AutofitTextView bonus_points = layoutView.findViewById(R.id.bonus_points);
        final AutofitTextView total_points = layoutView.findViewById(R.id.total_points);


        // Each point value is cut to an int and then formatted; a null value from any of the four
        // getters would throw before the dialog shows.
        leage_steps.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getStepPoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getOutdoorPoints().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getBonusPoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getTotalChallengePoints().intValue())));

        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setCancelable(true);
        // A transparent window background lets the layout's own background and shape show.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog closes with back or with a touch outside it.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check avoids the exception EventBus throws on a second register. Registering also
        // delivers any stored sticky event of the subscribed type at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // After unregistering, sticky events are still stored by EventBus, so one posted while the
        // fragment is stopped arrives at the next onStart.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }



    /**
     * Sticky, main-thread delivery lets this method touch views directly and receive an event
     * posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActiveChallengeLeaderboardEvent event) {
        // Events with a null or empty list are ignored and not removed, so they stay sticky and
        // are delivered again at the next registration.
        if (event != null && event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size() > 0) {
            // Removing the sticky event stops it from being handled again after the next onStart,
            // which would rebuild the same board.
            EventBus.getDefault().removeStickyEvent(event);

            // Detaches the old adapter and drops the old groups so the rebuild does not append to
            // them.
            if (leaderboardExpandedGroupList != null && leaderboardExpandedGroupList.size() > 0) {
                leader_recycler_view.setAdapter(null);
                expandableChallengeLeaderboardAdapter = null;
                leaderboardExpandedGroupList.clear();
            }

            // This empties the previous event's list object itself before the field moves to the
            // new list.
            if (activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardDataList.size() > 0) {
                activeChallengeLeaderboardDataList.clear();
            }

            activeChallengeLeaderboardDataList = event.activeChallengeLeaderboardDataList;

            if (activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardDataList.size() > 0) {
                // 1st winner logo
                globalLeaderboard1 = activeChallengeLeaderboardDataList.get(0);
                first_winner_name.setText(globalLeaderboard1.getName());
                first_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getTotalChallengePoints().intValue())));
                // Same placeholder rule as the adapters: only "m", in any case, picks the male
                // art.
                if (globalLeaderboard1.getGender() != null && globalLeaderboard1.getGender().equalsIgnoreCase("m")) {
                    Glide.with(this)
                            .load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art))
                            .into(first_winner_image);
                } else {
                    Glide.with(this)
                            .load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art))
                            .into(first_winner_image);
                }
                first_winner_layout.setVisibility(View.VISIBLE);
                // 2nd winner logo, only when the list has a second entry
                if (activeChallengeLeaderboardDataList.size() > 1) {
                    globalLeaderboard2 = activeChallengeLeaderboardDataList.get(1);
                    second_winner_name.setText(globalLeaderboard2.getName());
                    second_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard2.getTotalChallengePoints().intValue())));
                    if (globalLeaderboard2.getGender() != null && globalLeaderboard2.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(second_winner_image);
                    } else {
                        Glide.with(this)
                                .load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(second_winner_image);
                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the entry makes a tap on this slot show the toast; INVISIBLE rather
                    // than GONE keeps the slot's space in the layout.
                    globalLeaderboard2 = null;
                    second_winner_layout.setVisibility(View.INVISIBLE);
                }

                // 3rd winner logo, only when the list has a third entry
                if (activeChallengeLeaderboardDataList.size() > 2) {
                    globalLeaderboard3 = activeChallengeLeaderboardDataList.get(2);
                    third_winner_name.setText(globalLeaderboard3.getName());
                    third_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getTotalChallengePoints().intValue())));
                    if (globalLeaderboard3.getGender() != null && globalLeaderboard3.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(third_winner_image);
                    } else {
                        Glide.with(this)
                                .load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(third_winner_image);
                    }
                    third_winner_layout.setVisibility(View.VISIBLE);
                } else {
                    // Same reset as the second slot, applied when the list has fewer than three
                    // entries.
                    globalLeaderboard3 = null;
                    third_winner_layout.setVisibility(View.INVISIBLE);
                }


                // group title packs rank, image, name, points and gender separated by "#####"
                for (int counter = 3; counter < activeChallengeLeaderboardDataList.size(); counter++) {
                    // Counting starts at 3 because indexes 0 to 2 are on the podium. A list of
                    // five entries yields groups for indexes 3 and 4, and a list of three or fewer
                    // yields none.
                    String group_name = "";
                    // When the image is null or empty, the literal "Avery" fills the image field
                    // so the title still has five fields. For example, rank 4 with no image gives
                    // a title starting "4#####Avery#####". String concatenation turns a null
                    // gender into "null".
                    if (activeChallengeLeaderboardDataList.get(counter).getProfileImg() != null && !activeChallengeLeaderboardDataList.get(counter).getProfileImg().equalsIgnoreCase("")) {
                        group_name = activeChallengeLeaderboardDataList.get(counter).getRank() + "#####" + activeChallengeLeaderboardDataList.get(counter).getProfileImg() + "#####" + activeChallengeLeaderboardDataList.get(counter).getName() + "#####" + activeChallengeLeaderboardDataList.get(counter).getTotalChallengePoints() + "#####" + activeChallengeLeaderboardDataList.get(counter).getGender();
                    } else {
                        group_name = activeChallengeLeaderboardDataList.get(counter).getRank() + "#####" + "Avery" + "#####" + activeChallengeLeaderboardDataList.get(counter).getName() + "#####" + activeChallengeLeaderboardDataList.get(counter).getTotalChallengePoints() + "#####" + activeChallengeLeaderboardDataList.get(counter).getGender();
                    }
                    // Each group gets an immutable one-item list holding the same entry, so it
                    // expands to exactly one child.
                    leaderboardExpandedGroupList.add(new ChallengeLeaderboardExpandedGroup(group_name, Collections.singletonList(activeChallengeLeaderboardDataList.get(counter))));
                }
            }

            // With four or more entries the list is rebuilt. Otherwise it stays detached from the
            // adapter cleared above, or untouched if none existed.
            if (leaderboardExpandedGroupList != null && leaderboardExpandedGroupList.size() > 0) {
                populatePrizesLeaderboard(leaderboardExpandedGroupList);
            }

        }
    }


}
