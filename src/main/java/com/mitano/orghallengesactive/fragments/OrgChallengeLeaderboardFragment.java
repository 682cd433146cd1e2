/*
 * Shows an organisation challenge leaderboard, filled from a sticky
 * ActiveOrgChallengeLeaderboardEvent that is delivered on the main thread while the fragment is
 * registered between onStart and onStop. Rows 0 to 2 fill the three podium views and are kept in
 * globalLeaderboard1 to 3, so that tapping a podium opens a dialog with step, outdoor, bonus and
 * total points. Every row from index 3 onward becomes its own single-item expandable group, with
 * the row fields packed into the group title. These groups are handed to
 * ExpandableOrgChallengeLeaderboardAdapter, and the recycler is hidden when there are none.
 * Because the event is sticky, one posted before onStart still arrives when the fragment
 * registers.
 */
package com.mitano.orghallengesactive.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.mitano.orghallengesactive.adapter.ExpandableOrgChallengeLeaderboardAdapter;
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;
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

public class OrgChallengeLeaderboardFragment extends BaseFragment {

    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;

    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;

    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;

    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;

    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;

    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;

    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;

    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;

    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;

    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;

    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;

    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;

    /**
     * Groups for rows after the top three; the list is replaced with a new one when a later event
     * arrives while it holds groups.
     */
    List<OrgChallengeLeaderboardExpandedGroup> leaderboardExpandedGroupList = new ArrayList<>();

    /**
     * The rows of the most recent non-empty event, in the order they were received.
     */
    List<ActiveOrgLeaderboardData> ActiveOrgLeaderboardDataList = new ArrayList<>();
    private View leagueView;

    /**
     * Stays null until a non-empty group list has been shown, which is why onSaveInstanceState
     * checks it before use.
     */
    ExpandableOrgChallengeLeaderboardAdapter expandableChallengeLeaderboardAdapter = null;

    /**
     * The podium rows used by the click handler; each one is null until its podium slot is filled,
     * and is set back to null when a later event has too few rows for that slot.
     */
    ActiveOrgLeaderboardData globalLeaderboard1 = null;
    ActiveOrgLeaderboardData globalLeaderboard2 = null;
    ActiveOrgLeaderboardData globalLeaderboard3 = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        leagueView = inflater.inflate(R.layout.fragment_league_leaderboard, container, false);
        // Butter Knife fills the @BindView fields from the inflated view and wires the @OnClick
        // handler; the fields must be bound before any event touches them.
        ButterKnife.bind(OrgChallengeLeaderboardFragment.this, leagueView);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The adapter writes its expand and collapse state into the bundle; this step is skipped
        // if no groups have been shown yet.
        if (expandableChallengeLeaderboardAdapter != null)
            expandableChallengeLeaderboardAdapter.onSaveInstanceState(savedInstanceState);
    }

    /**
     * A null or empty list leaves the current adapter and recycler visibility as they are;
     * otherwise a new adapter is built, so any earlier expand state is lost.
     */
    private void populatePrizesLeaderboard(List<OrgChallengeLeaderboardExpandedGroup> List) {
        if (List != null && List.size() > 0) {

            expandableChallengeLeaderboardAdapter = new ExpandableOrgChallengeLeaderboardAdapter(getActivity(), List);
            leader_recycler_view.setAdapter(expandableChallengeLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all three podium layouts; a tapped slot with no stored row shows a "No
     * Data available" toast instead of the dialog.
     */
    @OnClick({R.id.first_winner_layout, R.id.second_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {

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

    /**
     * Fills the top_three_dialog layout with one row's step, outdoor, bonus and total points, each
     * truncated to int and formatted by Constant.getFormatedAmount.
     */
    private void openTopThreeDialog(ActiveOrgLeaderboardData globalLeaderboard1) {

        // requireNonNull makes the call fail fast if the fragment is no longer attached to an
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        // No parent is given because the dialog supplies the window the view is placed in.
        View dialogView = getLayoutInflater().inflate(R.layout.top_three_dialog, null);
        builder.setView(dialogView);

        AutofitTextView leagueSteps = dialogView.findViewById(R.id.league_steps);
        AutofitTextView outdoorPoints = dialogView.findViewById(R.id.outdoor_points);
        AutofitTextView bonusPoints = dialogView.findViewById(R.id.bonus_points);
        AutofitTextView totalPoints = dialogView.findViewById(R.id.total_points);

        leagueSteps.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getStepPoints().intValue())));
        outdoorPoints.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getOutdoorPoints().intValue())));
        bonusPoints.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getBonusPoints().intValue())));
        totalPoints.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getOrgTotalpoints().intValue())));

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // A transparent window background lets the dialog layout's own background show through
        // instead of the default dialog frame.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog can be closed both by the back key and by a touch outside it.
        alertDialog.setCanceledOnTouchOutside(true);

        alertDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids EventBus throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering in onStop means events are not handled while the fragment is stopped;
        // sticky ones wait for the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActiveOrgChallengeLeaderboardEvent event) {
        if (event != null) {
            if (event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size() > 0) {
                // Removing the sticky event stops it from being delivered again on the next
                // onStart.
                EventBus.getDefault().removeStickyEvent(event);

                // Replaced first so a repeated event does not append groups to the old ones.
                if (leaderboardExpandedGroupList != null && leaderboardExpandedGroupList.size() > 0)
                    leaderboardExpandedGroupList = new ArrayList<>();

                if (ActiveOrgLeaderboardDataList != null && ActiveOrgLeaderboardDataList.size() > 0)
                    ActiveOrgLeaderboardDataList.clear();

                // The field now refers to the event's own list object.
                ActiveOrgLeaderboardDataList = event.activeChallengeLeaderboardDataList;

                if (ActiveOrgLeaderboardDataList != null && ActiveOrgLeaderboardDataList.size() > 0) {
                    // Index 0 always fills the first podium; with only 2 rows, slot two is filled
                    // while slot three becomes INVISIBLE, which keeps its space, and
                    // globalLeaderboard3 is null so a tap there shows the toast.
                    globalLeaderboard1 = ActiveOrgLeaderboardDataList.get(0);
                    first_winner_name.setText(globalLeaderboard1.getName());
                    first_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getOrgTotalpoints().intValue())));
                    // Putting the literal first makes a null gender fall through to the female
                    // placeholder without throwing.
                    if ("m".equalsIgnoreCase(globalLeaderboard1.getGender())) {
                        Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(first_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(first_winner_image);
                    }
                    first_winner_layout.setVisibility(View.VISIBLE);

                    if (ActiveOrgLeaderboardDataList.size() > 1) {
                        globalLeaderboard2 = ActiveOrgLeaderboardDataList.get(1);
                        second_winner_name.setText(globalLeaderboard2.getName());
                        second_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard2.getOrgTotalpoints().intValue())));
                        if ("m".equalsIgnoreCase(globalLeaderboard2.getGender())) {
                            Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(second_winner_image);
                        } else {
                            Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(second_winner_image);
                        }
                        second_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the stored row here keeps a later tap from opening a dialog
                        // with data from an earlier, longer list.
                        globalLeaderboard2 = null;
                        second_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    if (ActiveOrgLeaderboardDataList.size() > 2) {
                        globalLeaderboard3 = ActiveOrgLeaderboardDataList.get(2);
                        third_winner_name.setText(globalLeaderboard3.getName());
                        third_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getOrgTotalpoints().intValue())));
                        if ("m".equalsIgnoreCase(globalLeaderboard3.getGender())) {
                            Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(third_winner_image);
                        } else {
                            Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(third_winner_image);
                        }
                        third_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        globalLeaderboard3 = null;
                        third_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // Group titles pack rank, image, name, points and gender separated by "#####"
                    for (int i = 3; i < ActiveOrgLeaderboardDataList.size(); i++) {
                        // The loop starts at index 3, so the podium rows never appear in the list;
                        // for rank 4, image a.png, name Org, 120 points and gender f, the title is
                        // "4#####a.png#####Org#####120#####f". A null or empty image puts a fixed
                        // literal in the second field, and a null gender is written as the text
                        // "null".
                        String key = (ActiveOrgLeaderboardDataList.get(i).getProfileImg() != null && !ActiveOrgLeaderboardDataList.get(i).getProfileImg().equalsIgnoreCase("")) ? ActiveOrgLeaderboardDataList.get(i).getRank() + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getProfileImg() + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getName() + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getOrgTotalpoints() + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getGender() : ActiveOrgLeaderboardDataList.get(i).getRank() + "#####" +
                                "Dana" + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getName() + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getOrgTotalpoints() + "#####" +
                                ActiveOrgLeaderboardDataList.get(i).getGender();
                        // Each group holds only its own row as its single child, in an immutable
                        // singleton list.
                        leaderboardExpandedGroupList.add(new OrgChallengeLeaderboardExpandedGroup(key, Collections.singletonList(ActiveOrgLeaderboardDataList.get(i))));
                    }
                }

                // When no rows follow the top three, the recycler is hidden instead.
                if (leaderboardExpandedGroupList != null && leaderboardExpandedGroupList.size() > 0)
                    populatePrizesLeaderboard(leaderboardExpandedGroupList);
                else
                    leader_recycler_view.setVisibility(View.GONE);

            }
        }
    }
}
