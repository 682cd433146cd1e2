/*
 * Shows the final standings of a completed challenge. While the fragment is started, it is
 * registered with EventBus and receives a sticky event that carries the ranked list. The handler
 * fills three podium slots from the first three entries, removes those entries, and hands the rest
 * to a new CompOrganisationNewAdapter in the recycler. The event's moneyOrCoin flag decides
 * whether the podium and the list show amounts as rupees or as diamonds. The list field, the three
 * slot fields and the adapter field keep what the last handled event put there, and the views are
 * bound in onCreateView before onStart can deliver an event.
 */
package com.mitano.orgchallengecompleted.fragment;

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
import com.mitano.orgchallengecompleted.adapter.CompOrganisationNewAdapter;
import com.mitano.orgchallengecompleted.model.OrgCompletedData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletedOrgChallengeLeaderboardFragmentNew extends BaseFragment {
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
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;
    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;
    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;
    /**
     * Replaced by a new adapter on each event that leaves at least one entry after the top three;
     * otherwise the previous adapter stays attached.
     */
    CompOrganisationNewAdapter expandableChallengeCompletedLeaderboardAdapter = null;
    /**
     * Hold the entries shown in the three podium slots. A slot's field is written only when the
     * list reaches that rank, so a shorter list leaves the older value in place.
     */
    OrgCompletedData globalLeaderboard1 = null;
    OrgCompletedData globalLeaderboard2 = null;
    OrgCompletedData globalLeaderboard3 = null;

    /**
     * Starts empty but is pointed at the event's own list once an event is handled, so later
     * changes to it also change the list inside the event.
     */
    List<OrgCompletedData> completedChallengesLeaderboardDataList = new ArrayList<>();
    private View leagueView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to the container.
        leagueView = inflater.inflate(R.layout.fragment_completed_challenge_leaderboard, container, false);
        // Fills every @BindView field and wires the podium click handler; the recycler field is
        // null until this runs, so this call has to come before the next line.
        ButterKnife.bind(this, leagueView);
        // Disables nested scrolling on the list, so its scroll gestures are not passed to a
        // nested-scrolling parent.
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Shows the entries below the top three
    private void populatePrizesLeaderboard(List<OrgCompletedData> completedChallengesLeaderboardDataList, boolean isMoney) {
        // With a null or empty list nothing changes: the recycler keeps its earlier adapter and
        // visibility.
        if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
            expandableChallengeCompletedLeaderboardAdapter = new CompOrganisationNewAdapter(completedChallengesLeaderboardDataList, getActivity(), isMoney);
            leader_recycler_view.setAdapter(expandableChallengeCompletedLeaderboardAdapter);
            // A vertical, non-reversed layout, so rank four appears at the top of the list.
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.second_winner_layout, R.id.first_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        view.getId();
    }

    private void openTopThreeDialog(OrgCompletedData topRunnerData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View dialogLayout = getLayoutInflater().inflate(R.layout.top_three_dialog, null);
        builder.setView(dialogLayout);

        AutofitTextView league_steps = dialogLayout.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points = dialogLayout.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points = dialogLayout.findViewById(R.id.bonus_points);
        AutofitTextView total_points = dialogLayout.findViewById(R.id.total_points);

        league_steps.setText(String.valueOf(Constant.getFormatedAmount(topRunnerData.getStepPoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(topRunnerData.getOutdoorPoints().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(topRunnerData.getBonusPoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(topRunnerData.getTotalChallengePoints().intValue())));

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, and the check prevents a second registration
        // if onStart runs while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no event is delivered to this fragment while it
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Because the event is sticky, a list posted before this fragment registered is still
     * delivered when onStart registers it. MAIN runs the handler on the UI thread, which the view
     * updates below need.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompletedOrgChallengeLeaderboardEvent event) {
        if (event != null) {
            // A null or empty list does nothing, and the event is not removed, so it stays sticky
            // and is delivered again at the next registration.
            if (event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size() > 0) {
                String moneyOrCoin = event.moneyOrCoin;

                // Only "1" in any case counts as money. For example, "1" gives "₹ 500" and "0", ""
                // or null give "Diamonds: 500" for a winning price of 500.
                boolean isMoney = moneyOrCoin != null && !moneyOrCoin.equalsIgnoreCase("") && moneyOrCoin.equalsIgnoreCase("1");

                // Removed once consumed, before any rendering, so returning to onStart does not
                // replay the same standings.
                EventBus.getDefault().removeStickyEvent(event);

                // Empties the list object shown last time before the field is switched to the
                // event's list.
                if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
                    completedChallengesLeaderboardDataList.clear();
                }
                // This is an assignment, not a copy, so the removals further down shrink the
                // event's own list.
                completedChallengesLeaderboardDataList = event.activeChallengeLeaderboardDataList;
                if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
                    globalLeaderboard1 = completedChallengesLeaderboardDataList.get(0);
                    first_winner_name.setText(globalLeaderboard1.getName());
                    if (isMoney) {
                        first_winner_count.setText(String.format("₹ %s", globalLeaderboard1.getWinningPrice()));
                    } else {
                        first_winner_count.setText(String.format("Diamonds: %s", globalLeaderboard1.getWinningPrice()));
                    }
                    // Any gender other than "m" (in any case) uses the female placeholder, which
                    // is shown until the profile image loads.
                    if (globalLeaderboard1.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(first_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(first_winner_image);
                    }
                    // Made visible here in case an earlier event hid it.
                    first_winner_layout.setVisibility(View.VISIBLE);

                    // A second slot is filled only when the list has at least two entries.
                    // Otherwise it becomes INVISIBLE, which keeps its space so the other slots do
                    // not move.
                    if (completedChallengesLeaderboardDataList.size() > 1) {
                    globalLeaderboard2 = completedChallengesLeaderboardDataList.get(1);
                    second_winner_name.setText(globalLeaderboard2.getName());
                    if (isMoney) {
                        second_winner_count.setText(String.format("₹ %s", globalLeaderboard2.getWinningPrice()));
                    } else {
                        second_winner_count.setText(String.format("Diamonds: %s", globalLeaderboard2.getWinningPrice()));
                    }
                    if (globalLeaderboard2.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(second_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(second_winner_image);
                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        second_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // Same rule for the third slot. For example, a list of 2 shows the first and
                    // second slots and hides the third.
                    if (completedChallengesLeaderboardDataList.size() > 2) {
                    globalLeaderboard3 = completedChallengesLeaderboardDataList.get(2);
                    third_winner_name.setText(globalLeaderboard3.getName());
                    if (isMoney) {
                        third_winner_count.setText(String.format("₹ %s", globalLeaderboard3.getWinningPrice()));
                    } else {
                        third_winner_count.setText(String.format("Diamonds: %s", globalLeaderboard3.getWinningPrice()));
                    }
                    if (globalLeaderboard3.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(third_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(third_winner_image);
                    }
                    third_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        third_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // Index 0 is removed up to three times because each removal shifts the rest down.
                    // This drops ranks one to three, so the adapter starts at rank four.
                    completedChallengesLeaderboardDataList.remove(0);
                    if (!completedChallengesLeaderboardDataList.isEmpty()) completedChallengesLeaderboardDataList.remove(0);
                    if (!completedChallengesLeaderboardDataList.isEmpty()) completedChallengesLeaderboardDataList.remove(0);
                    // For example, 5 entries leave ranks four and five for the adapter, while 3 or
                    // fewer leave an empty list, so the method returns early and the recycler
                    // keeps what it showed before.
                    populatePrizesLeaderboard(completedChallengesLeaderboardDataList, isMoney);
                }
            }
        }
    }
}
