/*
 * Shows a challenge leaderboard: the first three entries of a list that arrives as a sticky
 * EventBus event fill three fixed podium slots, and the remaining entries go into a vertical
 * RecyclerView. onCreateView inflates the layout and binds the views through Butter Knife. That
 * has to happen before any event is handled, because the handler writes straight into those views.
 * onStart registers with the default EventBus and onStop unregisters, so events are handled only
 * while the fragment is started. Because the subscription is sticky, an event posted before
 * registration is delivered as soon as registration happens.
 */
package com.mitano.challengeactive.fragments;

import android.content.Context;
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
import com.mitano.challengeactive.adapter.ChallengeLeaderboardNewAdapter;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeLeaderboardFragmentNew extends BaseFragment {

    /**
     * Root view inflated in onCreateView and returned to the framework; it is kept for the
     * fragment's lifetime.
     */
    private View leagueView;

    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;

    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;

    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;

    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;

    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;

    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;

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

    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    /**
     * Entries for the list below the podium. It starts empty and is replaced by each handled
     * event's list. It then has its first three entries removed, so after an event it holds only
     * the entries past the third.
     */
    List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardDataList = new ArrayList<>();

    /**
     * Adapter for the list below the podium. It is null until an event carries more than three
     * entries, and a new one is built on each such event rather than reused.
     */
    ChallengeLeaderboardNewAdapter expandableChallengeLeaderboardAdapter = null;



    /**
     * The entries last shown in the first, second and third slots. A slot's field keeps its
     * earlier entry when a later event is too short to fill that slot; only the slot's layout is
     * hidden then.
     */
    ActiveChallengeLeaderboardData globalLeaderboard1 = null;
    ActiveChallengeLeaderboardData globalLeaderboard2 = null;
    ActiveChallengeLeaderboardData globalLeaderboard3 = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        leagueView = inflater.inflate(R.layout.fragment_league_leaderboard, container, false);
        // Butter Knife fills every @BindView field here and wires the @OnClick handler to the
        // three slot layouts; the event handler relies on these fields being set.
        ButterKnife.bind(this, leagueView);
        // Turns off the RecyclerView's own nested scrolling.
        leader_recycler_view.setNestedScrollingEnabled(false);

        return leagueView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Attaches a fresh adapter over the given entries and shows the list. A null or empty list
     * leaves the RecyclerView's current adapter and visibility untouched.
     */
    private void populatePrizesLeaderboard(List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardDataList) {

        if (activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardDataList.size() > 0) {

            expandableChallengeLeaderboardAdapter = new ChallengeLeaderboardNewAdapter(activeChallengeLeaderboardDataList, getActivity());
            leader_recycler_view.setAdapter(expandableChallengeLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);


        }
    }

    @OnClick({R.id.second_winner_layout, R.id.third_winner_layout, R.id.first_winner_layout})
    public void second_winner_layout(View v) {
        // Clicks on the top-three layouts trigger no action.
        v.getId();
    }

    private void openTopThreeDialog(ActiveChallengeLeaderboardData activeChallengeLeaderboardData) {

        Context context = Objects.requireNonNull(getActivity());
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        View promptsView = getLayoutInflater().inflate(R.layout.top_three_dialog, null);
        alert.setView(promptsView);

        AutofitTextView league_steps = promptsView.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points = promptsView.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points = promptsView.findViewById(R.id.bonus_points);
        AutofitTextView total_points = promptsView.findViewById(R.id.total_points);

        league_steps.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getStepPoints())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getOutdoorPoints())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getBonusPoints())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(activeChallengeLeaderboardData.getTotalChallengePoints())));

        final AlertDialog dialog = alert.create();
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop ends event delivery once the fragment stops; the check
        // keeps this call paired with the registration made in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Runs on the main thread because it writes to views. Being sticky, it also receives the last
     * event of this type posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActiveChallengeLeaderboardEvent activeChallengeLeaderboardEvent) {
        if (activeChallengeLeaderboardEvent != null) {

            // An event with a null or empty list is ignored. Because it is not removed, it stays
            // sticky and is delivered again at the next onStart.
            if (activeChallengeLeaderboardEvent.activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardEvent.activeChallengeLeaderboardDataList.size() > 0) {

                // Removing the sticky copy here means that stopping and restarting the fragment
                // does not replay and redraw the same leaderboard.
                EventBus.getDefault().removeStickyEvent(activeChallengeLeaderboardEvent);

                // The previous list, the one handed to the current adapter, is emptied and the
                // adapter is notified before the field is replaced. This matters when the new
                // event has three or fewer entries and no new adapter is set.
                if (activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardDataList.size() > 0) {
                    activeChallengeLeaderboardDataList.clear();
                    if (expandableChallengeLeaderboardAdapter != null) {
                        expandableChallengeLeaderboardAdapter.notifyDataSetChanged();
                    }
                }

                // The field now refers to the event's own list, so the removals below change the
                // list held by the event object.
                activeChallengeLeaderboardDataList = activeChallengeLeaderboardEvent.activeChallengeLeaderboardDataList;

                if (activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardDataList.size() > 0) {

                    // Slot one is always filled at this point, since the list has at least one
                    // entry; its points pass through Constant.getFormatedAmount before display.
                    globalLeaderboard1 = activeChallengeLeaderboardDataList.get(0);
                    first_winner_name.setText(globalLeaderboard1.getName());
                    first_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getTotalChallengePoints())));

                    // Gender "m", in any letter case, picks the male placeholder shown while the
                    // profile image loads; any other value picks the female one. Glide.with(this)
                    // ties the load to this fragment's lifecycle.
                    if (globalLeaderboard1.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(globalLeaderboard1.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(first_winner_image);
                    } else {
                        Glide.with(this)
                                .load(globalLeaderboard1.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(first_winner_image);
                    }

                    first_winner_layout.setVisibility(View.VISIBLE);

                    // Slots two and three are filled only if the list is long enough. Otherwise
                    // they are made INVISIBLE, which keeps their space so the podium does not
                    // shift.
                    if (activeChallengeLeaderboardDataList.size() > 1) {
                    globalLeaderboard2 = activeChallengeLeaderboardDataList.get(1);
                    second_winner_name.setText(globalLeaderboard2.getName());
                    second_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard2.getTotalChallengePoints())));

                    if (globalLeaderboard2.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(globalLeaderboard2.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(second_winner_image);
                    } else {
                        Glide.with(this)
                                .load(globalLeaderboard2.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(second_winner_image);
                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        second_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    if (activeChallengeLeaderboardDataList.size() > 2) {
                    globalLeaderboard3 = activeChallengeLeaderboardDataList.get(2);
                    third_winner_name.setText(globalLeaderboard3.getName());
                    third_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getTotalChallengePoints())));

                    if (globalLeaderboard3.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(globalLeaderboard3.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(third_winner_image);
                    } else {
                        Glide.with(this)
                                .load(globalLeaderboard3.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(third_winner_image);
                    }
                    third_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        third_winner_layout.setVisibility(View.INVISIBLE);
                    }


                    // The top three are shown above; only the rest go to the list.
                    activeChallengeLeaderboardDataList.remove(0);
                    // Each further removal is guarded, so a list of one or two entries does not
                    // throw. For example, five entries leave two, ranks four and five, for the
                    // list.
                    if (!activeChallengeLeaderboardDataList.isEmpty()) activeChallengeLeaderboardDataList.remove(0);
                    if (!activeChallengeLeaderboardDataList.isEmpty()) activeChallengeLeaderboardDataList.remove(0);

                    // If three or fewer entries arrived, the list is empty by now and no new
                    // adapter is set.
                    populatePrizesLeaderboard(activeChallengeLeaderboardDataList);

                }

            }

        }


    }


}
