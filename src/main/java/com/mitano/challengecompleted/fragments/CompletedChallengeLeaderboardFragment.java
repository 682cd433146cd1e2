/*
 * Receives the completed-challenge leaderboard as a sticky event-bus message and lays it out as a
 * podium plus an expandable list. The first three entries fill the winner slots and are kept in
 * fields, so tapping a slot can open a points dialog. Each later entry becomes its own single-item
 * group in the RecyclerView. The fragment listens only between onStart and onStop, and because the
 * subscription is sticky, an event posted earlier is delivered on registration. The event handler
 * writes to views that ButterKnife binds in onCreateView, which runs before onStart.
 */
package com.mitano.challengecompleted.fragments;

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
import com.mitano.challengecompleted.adapter.ExpandableChallengeCompletedLeaderboardAdapter;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;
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

public class CompletedChallengeLeaderboardFragment extends BaseFragment {

    private View leagueView;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    /**
     * Rebuilt on every event; the same list object is handed to the adapter, so clearing it also
     * empties what the adapter shows.
     */
    List<CompChallengeLeaderboardExpandedGroup> compChallengeLeaderboardExpandedGroupList = new ArrayList<>();
    /**
     * After an event this points at the list carried by that event, not at a copy.
     */
    List<CompletedChallengesLeaderboardData> completedChallengesLeaderboardDataList = new ArrayList<>();
    ExpandableChallengeCompletedLeaderboardAdapter expandableChallengeCompletedLeaderboardAdapter = null;

    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;
    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;
    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;

    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;

    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;

    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;

    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;

    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;

    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;

    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;

    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;

    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;

    /**
     * Entries behind the three podium slots; null means the slot has no entry.
     */
    CompletedChallengesLeaderboardData globalLeaderboard1 = null;
    CompletedChallengesLeaderboardData globalLeaderboard2 = null;
    CompletedChallengesLeaderboardData globalLeaderboard3 = null;

    public CompletedChallengeLeaderboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        leagueView = inflater.inflate(R.layout.fragment_completed_challenge_leaderboard, container, false);
        ButterKnife.bind(this, leagueView);
        // Turning off nested scrolling lets an enclosing scroll container move the list with the
        // rest of the page instead of the list scrolling on its own.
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
        // The adapter exists only after an event produced at least one group, so the null check
        // covers saving before any data arrived.
        if (expandableChallengeCompletedLeaderboardAdapter != null) {
            expandableChallengeCompletedLeaderboardAdapter.onSaveInstanceState(outState);
        }
    }


    private void populatePrizesLeaderboard(List<CompChallengeLeaderboardExpandedGroup> compChallengeLeaderboardExpandedGroupList) {
        // Called only when there are groups; each call makes a fresh adapter over the same list
        // object, replacing any earlier one.
        if (compChallengeLeaderboardExpandedGroupList != null && compChallengeLeaderboardExpandedGroupList.size() > 0) {
            expandableChallengeCompletedLeaderboardAdapter = new
                    ExpandableChallengeCompletedLeaderboardAdapter(getActivity(), compChallengeLeaderboardExpandedGroupList);
            leader_recycler_view.setAdapter(expandableChallengeCompletedLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all three podium slots, switching on the clicked view's id.
     */
    @OnClick({R.id.first_winner_layout, R.id.second_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        switch (view.getId()) {
            case R.id.first_winner_layout:
                if (globalLeaderboard1 != null) {
                    openTopThreeDialog(globalLeaderboard1);
                } else {
                    Constant.showErrorToast("No Data available", getActivity());
                }
                break;
            case R.id.second_winner_layout:
                if (globalLeaderboard2 != null) {
                    openTopThreeDialog(globalLeaderboard2);
                } else {
                    Constant.showErrorToast("No Data available", getActivity());
                }
                break;
            case R.id.third_winner_layout:
                if (globalLeaderboard3 != null) {
                    openTopThreeDialog(globalLeaderboard3);
                } else {
                    Constant.showErrorToast("No Data available", getActivity());
                }
                break;
            default:
                break;
        }
    }

    private void openTopThreeDialog(CompletedChallengesLeaderboardData userleaderBoardData) {

        AlertDialog.Builder alert = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        // Inflated with no parent because the dialog supplies its own container once the view is
        // set.
        View mView = getLayoutInflater().inflate(R.layout.top_three_dialog, null);

        alert.setView(mView);

        AutofitTextView league_steps, outdoor_points, bonus_points, total_points;
        league_steps = mView.findViewById(R.id.league_steps);
        outdoor_points = mView.findViewById(R.id.outdoor_points);
        bonus_points = mView.findViewById(R.id.bonus_points);
        total_points = mView.findViewById(R.id.total_points);


        // Each value goes through the shared amount formatter before being shown.
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(userleaderBoardData.getStepPoints())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(userleaderBoardData.getOutdoorPoints())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(userleaderBoardData.getBonusPoints())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(userleaderBoardData.getTotalChallengePoints())));


        final AlertDialog alertDialog = alert.create();
        alertDialog.setCancelable(true);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame; requireNonNull makes a missing window fail here.
        Objects.requireNonNull(alertDialog.getWindow()).
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    // Start Or Stop Method
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice on repeated starts, which EventBus
        // reports as an error.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops events from arriving while the fragment is not
        // started.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky with MAIN thread mode: the last posted event is delivered on registration, and on the
     * main thread, so views can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompletedChallengeLeaderboardEvent event) {
        if (event != null && event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size() > 0) {
            // Removing the sticky event consumes it, so a later onStart does not replay the same
            // data. Events with a null or empty list are neither used nor removed.
            EventBus.getDefault().removeStickyEvent(event);
            // Old groups are dropped and the existing adapter told, so with three or fewer new
            // entries the list shows nothing instead of stale rows.
            if (compChallengeLeaderboardExpandedGroupList != null && compChallengeLeaderboardExpandedGroupList.size() > 0) {
                compChallengeLeaderboardExpandedGroupList.clear();
                if (expandableChallengeCompletedLeaderboardAdapter != null) {
                    expandableChallengeCompletedLeaderboardAdapter.notifyDataSetChanged();
                }
            }
            if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
                // This empties the list object held from the previous event before the field is
                // pointed at the new one.
                completedChallengesLeaderboardDataList.clear();
            }
            completedChallengesLeaderboardDataList = event.activeChallengeLeaderboardDataList;
            if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
                globalLeaderboard1 = completedChallengesLeaderboardDataList.get(0);

                first_winner_name.setText(globalLeaderboard1.getName());
                // Podium amounts always get the currency-symbol prefix, whatever money value the
                // event carries.
                first_winner_count.setText("\u20B9" + globalLeaderboard1.getWinningPrice());

                if (globalLeaderboard1.getGender().equalsIgnoreCase("m")) {
                    Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(first_winner_image);

                } else {
                    Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(first_winner_image);

                }
                first_winner_layout.setVisibility(View.VISIBLE);

                // With fewer than two or three entries, the second or third slot is emptied and
                // hidden, so its click falls through to the toast.
                if (completedChallengesLeaderboardDataList.size() > 1) {
                    globalLeaderboard2 = completedChallengesLeaderboardDataList.get(1);

                    second_winner_name.setText(globalLeaderboard2.getName());
                    second_winner_count.setText("\u20B9" + globalLeaderboard2.getWinningPrice());

                    if (globalLeaderboard2.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(second_winner_image);

                    } else {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(second_winner_image);

                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                } else {
                    globalLeaderboard2 = null;
                    // INVISIBLE keeps the slot's space in the layout, unlike GONE, so the other
                    // slots stay where they are.
                    second_winner_layout.setVisibility(View.INVISIBLE);
                }

                if (completedChallengesLeaderboardDataList.size() > 2) {
                    globalLeaderboard3 = completedChallengesLeaderboardDataList.get(2);

                    third_winner_name.setText(globalLeaderboard3.getName());
                    third_winner_count.setText("\u20B9" + globalLeaderboard3.getWinningPrice());

                    if (globalLeaderboard3.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(third_winner_image);

                    } else {
                        Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(third_winner_image);

                    }
                    third_winner_layout.setVisibility(View.VISIBLE);
                } else {
                    globalLeaderboard3 = null;
                    third_winner_layout.setVisibility(View.INVISIBLE);
                }

                // Entries after the top three become groups titled "rank#####image#####name#####price#####gender"
                for (int i = 3; i < completedChallengesLeaderboardDataList.size(); i++) {
                    String title = null;
                    // A null or empty image field is replaced in the title by a fixed token, so
                    // the image slot between the separators is still filled.
                    if (completedChallengesLeaderboardDataList.get(i).getProfileImg() != null && !completedChallengesLeaderboardDataList.get(i).getProfileImg().equalsIgnoreCase("")) {
                        title = completedChallengesLeaderboardDataList.get(i).getRank() + "#####" + completedChallengesLeaderboardDataList.get(i).getProfileImg()
                                + "#####" + completedChallengesLeaderboardDataList.get(i).getName()
                                + "#####" + completedChallengesLeaderboardDataList.get(i).getWinningPrice()
                                + "#####" + completedChallengesLeaderboardDataList.get(i).getGender();

                    } else {
                        title = completedChallengesLeaderboardDataList.get(i).getRank() + "#####Avery#####"
                                + completedChallengesLeaderboardDataList.get(i).getName() +
                                "#####" + completedChallengesLeaderboardDataList.get(i).getWinningPrice()
                                + "#####" + completedChallengesLeaderboardDataList.get(i).getGender();
                    }
                    // Each group holds just that one entry, so expanding it shows the details of
                    // that single row.
                    compChallengeLeaderboardExpandedGroupList.add(new CompChallengeLeaderboardExpandedGroup(title, Collections.singletonList(completedChallengesLeaderboardDataList.get(i))));
                }
            }
            // With three or fewer entries no groups exist, and no new adapter is set up.
            if (compChallengeLeaderboardExpandedGroupList != null && compChallengeLeaderboardExpandedGroupList.size() > 0) {
                populatePrizesLeaderboard(compChallengeLeaderboardExpandedGroupList);
            }
        }
    }
}
