/*
 * Shows the results of a completed challenge: the first three leaderboard entries fill three
 * podium slots, and each later entry becomes a single-item expandable group in a RecyclerView.
 * Data arrives only through a sticky EventBus event, which the fragment listens for between
 * onStart and onStop and removes once it has been used. The event handler stores the top three
 * entries in fields, and the podium click handler reads those fields to open a points breakdown
 * dialog. The event's flag string decides whether amounts show as rupees or as coins.
 */
package com.mitano.orgchallengecompleted.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.orgchallengecompleted.adapter.ExpandableOrgChallengeCompletedLeaderboardAdapter;
import com.mitano.orgchallengecompleted.model.OrgCompletedData;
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

/**
* This Fragment for displaying completed org Challenge Leaderboard and Winner Prices
*/
public class CompletedOrgChallengeLeaderboardFragment extends BaseFragment {

    /**
     * ButterKnife fills these view fields in onCreateView; each podium slot has an image, a name,
     * an amount and a clickable layout.
     */
    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;

    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;

    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;

    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;

    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;

    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;

    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;

    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;

    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;

    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;

    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;

    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;

    // Initialize necessities.
    private View leagueView;
    /**
     * Rebuilt on each event with one group per entry from the fourth onward, each group holding
     * just that entry.
     */
    List<CompOrgChallengeLeaderboardExpandedGroup> compChallengeLeaderboardExpandedGroupList = new ArrayList<>();
    /**
     * Replaced on each event by the event's own list object.
     */
    List<OrgCompletedData> completedChallengesLeaderboardDataList = new ArrayList<>();
    /**
     * Stays null until an event brings more than three entries, and is reset to null when a later
     * event brings three or fewer.
     */
    ExpandableOrgChallengeCompletedLeaderboardAdapter expandableChallengeCompletedLeaderboardAdapter = null;
    /**
     * Holds the top three entries for the click handler; a null slot means the list was too short,
     * so a tap shows a toast instead of the dialog.
     */
    OrgCompletedData globalLeaderboard1 = null, globalLeaderboard2 = null, globalLeaderboard3 = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        leagueView = inflater.inflate(R.layout.fragment_completed_challenge_leaderboard, container, false);
        // Binding has to happen before any view field is used; the event handler can rely on these
        // views because registration waits until onStart.
        ButterKnife.bind(this, leagueView);
        // Turns off the list's own nested scrolling, so scroll gestures go to the parent
        // container.
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the adapter write its own state, such as which groups are expanded, into the
        // bundle; this is skipped when no adapter was ever set.
        super.onSaveInstanceState(outState);
        if (expandableChallengeCompletedLeaderboardAdapter != null)
            expandableChallengeCompletedLeaderboardAdapter.onSaveInstanceState(outState);
    }


    /**
     * Builds a new adapter and a vertical layout manager on each call, then shows the list; a null
     * or empty list leaves the view as it was.
     */
    private void populatePrizesLeaderboard(List<CompOrgChallengeLeaderboardExpandedGroup> completedOrgChallengesLeaderboardExpandedGroupList) {
        if (completedOrgChallengesLeaderboardExpandedGroupList != null && completedOrgChallengesLeaderboardExpandedGroupList.size() > 0) {
            expandableChallengeCompletedLeaderboardAdapter = new ExpandableOrgChallengeCompletedLeaderboardAdapter(getActivity(), completedOrgChallengesLeaderboardExpandedGroupList);
            leader_recycler_view.setAdapter(expandableChallengeCompletedLeaderboardAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            leader_recycler_view.setLayoutManager(layoutManager);
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all three podium layouts and picks the entry by the id of the clicked
     * view.
     */
    @OnClick({R.id.first_winner_layout, R.id.second_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View v) {
        switch (v.getId()) {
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
     * Builds a dialog with step, outdoor, bonus and total points for whichever entry is passed in,
     * whatever its podium slot.
     */
    private void openTopThreeDialog(OrgCompletedData globalLeaderboard3) {

        // requireNonNull throws if the fragment is not attached to an activity.
        AlertDialog.Builder dailog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.top_three_dialog, null);
        dailog.setView(view);
        AutofitTextView league_steps = view.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points = view.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points = view.findViewById(R.id.bonus_points);
        AutofitTextView total_points = view.findViewById(R.id.total_points);
        // intValue turns each boxed points value into an int before formatting, so any fractional
        // part is dropped.
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getStepPoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getOutdoorPoints().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getBonusPoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getTotalChallengePoints().intValue())));

        final AlertDialog alertDialog = dailog.create();
        alertDialog.setCancelable(true);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects; registering here also
        // delivers any sticky event posted earlier.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering here stops delivery while the fragment is stopped; the next onStart
        // registers again.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky delivery hands over the last posted event even if it came before registration, and
     * MAIN mode runs the handler on the UI thread so it can update views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompletedOrgChallengeLeaderboardEvent event) {
        // isMoney becomes true only when the flag equals "1" ignoring case; any other value, null
        // included, shows coins.
        Boolean isMoney = false;
        // An event with a null or empty list is ignored and stays sticky, so the current display
        // is kept.
        if (event != null && event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size() > 0) {
            String moneyOrCoinVar = event.moneyOrCoin;
            if (moneyOrCoinVar != null && !moneyOrCoinVar.equalsIgnoreCase("") && moneyOrCoinVar.equalsIgnoreCase("1"))
                isMoney = true;
            // Removing the event keeps it from being handed over again on the next onStart.
            EventBus.getDefault().removeStickyEvent(event);
            if (compChallengeLeaderboardExpandedGroupList != null && compChallengeLeaderboardExpandedGroupList.size() > 0)
                compChallengeLeaderboardExpandedGroupList.clear();

            if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0)
                completedChallengesLeaderboardDataList.clear();

            // Example with five entries: entries 0, 1 and 2 fill the podium, and entries 3 and 4
            // become two groups in the list.
            completedChallengesLeaderboardDataList = event.activeChallengeLeaderboardDataList;
            if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
                // List order is taken as the ranking; entry 0 is shown in first place without
                // checking its rank field.
                globalLeaderboard1 = completedChallengesLeaderboardDataList.get(0);
                first_winner_name.setText(globalLeaderboard1.getName());
                // With isMoney true, a price of 500 reads "₹ 500"; otherwise it reads "Coins:
                // 500".
                if (isMoney)
                    first_winner_count.setText(String.format("₹ %s", globalLeaderboard1.getWinningPrice()));
                else
                    first_winner_count.setText(String.format("Coins: %s", globalLeaderboard1.getWinningPrice()));

                // Gender only chooses the placeholder shown while the image loads: "m" in any case
                // gives the male art, and any other value gives the female art.
                if (globalLeaderboard1.getGender().equalsIgnoreCase("m")) {
                    Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(first_winner_image);
                } else {
                    Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(first_winner_image);
                }
                first_winner_layout.setVisibility(View.VISIBLE);

                // The second and third slots are set only when the list is long enough. Otherwise
                // their views are hidden and their fields cleared.
                if (completedChallengesLeaderboardDataList.size() > 1) {
                    globalLeaderboard2 = completedChallengesLeaderboardDataList.get(1);
                    second_winner_name.setText(globalLeaderboard2.getName());
                    if (isMoney)
                        second_winner_count.setText(String.format("₹ %s", globalLeaderboard2.getWinningPrice()));
                    else
                        second_winner_count.setText(String.format("Coins: %s", globalLeaderboard2.getWinningPrice()));
                    if (globalLeaderboard2.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(second_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(second_winner_image);
                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                } else {
                    globalLeaderboard2 = null;
                    // INVISIBLE rather than GONE keeps the slot's space, so the rest of the podium
                    // does not shift.
                    second_winner_layout.setVisibility(View.INVISIBLE);
                }

                if (completedChallengesLeaderboardDataList.size() > 2) {
                    globalLeaderboard3 = completedChallengesLeaderboardDataList.get(2);
                    third_winner_name.setText(globalLeaderboard3.getName());
                    if (isMoney)
                        third_winner_count.setText(String.format("₹ %s", globalLeaderboard3.getWinningPrice()));
                    else
                        third_winner_count.setText(String.format("Coins: %s", globalLeaderboard3.getWinningPrice()));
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

                String groupName;

                // Remaining ranks are encoded into the group title as "#####"-separated fields
                for (int i = 3; i < completedChallengesLeaderboardDataList.size(); i++) {
                    // Each title packs rank, image, name, price, gender and the money flag into
                    // six fields, for example "4#####img.png#####Name#####100#####m#####true".
                    // When the image is null or empty, the literal "Robin" fills the image field
                    // so the title still has six fields.
                    if (completedChallengesLeaderboardDataList.get(i).getProfileImg() != null && !completedChallengesLeaderboardDataList.get(i).getProfileImg().equalsIgnoreCase("")) {
                        groupName = completedChallengesLeaderboardDataList.get(i).getRank() + "#####" + completedChallengesLeaderboardDataList.get(i).getProfileImg() +
                                "#####" + completedChallengesLeaderboardDataList.get(i).getName() + "#####" + completedChallengesLeaderboardDataList.get(i).getWinningPrice()
                                + "#####" + completedChallengesLeaderboardDataList.get(i).getGender() + "#####" + isMoney;
                    } else {
                        groupName = completedChallengesLeaderboardDataList.get(i).getRank() + "#####" + "Robin" + "#####"
                                + completedChallengesLeaderboardDataList.get(i).getName() + "#####" + completedChallengesLeaderboardDataList.get(i).getWinningPrice() + "#####"
                                + completedChallengesLeaderboardDataList.get(i).getGender() + "#####" + isMoney;
                    }
                    // Each group holds exactly one child, the same entry its title describes.
                    compChallengeLeaderboardExpandedGroupList.add(new CompOrgChallengeLeaderboardExpandedGroup(groupName, Collections.singletonList(completedChallengesLeaderboardDataList.get(i))));
                }
            }

            // With three or fewer entries no group is built, so the old adapter is detached to
            // keep rows from an earlier event off the screen.
            if (compChallengeLeaderboardExpandedGroupList != null && compChallengeLeaderboardExpandedGroupList.size() > 0) {
                populatePrizesLeaderboard(compChallengeLeaderboardExpandedGroupList);
            } else if (expandableChallengeCompletedLeaderboardAdapter != null) {
                leader_recycler_view.setAdapter(null);
                expandableChallengeCompletedLeaderboardAdapter = null;
            }
        }
    }

}
