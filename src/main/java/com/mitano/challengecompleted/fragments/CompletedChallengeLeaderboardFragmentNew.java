/*
 * Shows the final standings of a completed challenge. The first three entries go into fixed podium
 * slots and the remaining entries go into a vertical list. Data arrives only through a sticky
 * EventBus event, which the fragment receives between onStart and onStop. onMessageEvent fills the
 * podium first, then removes those entries from the shared list, then passes what is left to
 * populatePrizesLeaderboard. The static challengeReward flag on
 * ChallengeCompletedLeaderboardActivity decides what each podium slot shows: a status word, or a
 * rupee or coin amount. The views are injected by ButterKnife in onCreateView, so every view field
 * is null until that has run.
 */
package com.mitano.challengecompleted.fragments;

import android.annotation.SuppressLint;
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
import com.mitano.challengecompleted.ChallengeCompletedLeaderboardActivity;
import com.mitano.challengecompleted.adapter.ChallengeCompletedLeaderboardNewAdapter;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletedChallengeLeaderboardFragmentNew extends BaseFragment {

    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;

    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;

    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;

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

    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;

    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;

    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;

    /**
     * After an event arrives, this holds the event's own list object rather than a copy, so
     * removing the podium entries later also shortens the list held by the event.
     */
    List<CompletedChallengesLeaderboardData> completedChallengesLeaderboardDataList = new ArrayList<>();
    /**
     * Replaced with a new adapter on every successful populatePrizesLeaderboard call; the previous
     * adapter is not reused.
     */
    ChallengeCompletedLeaderboardNewAdapter expandableChallengeCompletedLeaderboardAdapter = null;
    private View leagueView;

    /**
     * Podium entries for ranks one to three. These keep whatever was last assigned, so a later
     * event with fewer rows leaves the old second or third entry in place.
     */
    CompletedChallengesLeaderboardData globalLeaderboard1=null;
    CompletedChallengesLeaderboardData globalLeaderboard2=null;
    CompletedChallengesLeaderboardData globalLeaderboard3=null;


    public CompletedChallengeLeaderboardFragmentNew() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        leagueView = inflater.inflate(R.layout.fragment_completed_challenge_leaderboard, container, false);
        ButterKnife.bind(this, leagueView);
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Gives the list its adapter and layout manager and makes it visible, but only when the list
     * has at least one entry. For a null or empty list, the list view keeps its previous adapter
     * and visibility.
     */
    private void populatePrizesLeaderboard(List<CompletedChallengesLeaderboardData> completedChallengesLeaderboardDataList,boolean isMoney) {
        if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
            expandableChallengeCompletedLeaderboardAdapter = new ChallengeCompletedLeaderboardNewAdapter(completedChallengesLeaderboardDataList, getActivity(),isMoney);
            leader_recycler_view.setAdapter(expandableChallengeCompletedLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding class sends taps on all three podium layouts here, and the tapped view is passed
     * in. The method reads that view's id and nothing else.
     */
    @OnClick({R.id.first_winner_layout,R.id.second_winner_layout,R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        view.getId();
    }


    /**
     * Builds a dialog from the top_three_dialog layout and fills its four text fields with
     * formatted step, outdoor, bonus and total points from the given entry. requireNonNull throws
     * if the fragment has no activity at the time of the call.
     */
    private void openTopThreeDialog(
            CompletedChallengesLeaderboardData globalLeaderboard1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View dialogView = getLayoutInflater().inflate(R.layout.top_three_dialog, null);
        builder.setView(dialogView);

        AutofitTextView league_steps = dialogView.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points = dialogView.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points = dialogView.findViewById(R.id.bonus_points);
        AutofitTextView total_points = dialogView.findViewById(R.id.total_points);

        league_steps.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getStepPoints())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getOutdoorPoints())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getBonusPoints())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getTotalChallengePoints())));

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // A transparent window background lets the dialog layout's own shape show without the
        // default dialog frame behind it.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering this fragment twice. On
        // registration, EventBus delivers any pending sticky CompletedChallengeLeaderboardEvent
        // straight away.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering here means no event reaches the fragment while it is stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread because it sets view text and loads images. Being sticky, it also
     * receives an event that was posted before this fragment registered.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompletedChallengeLeaderboardEvent event) {
        // A null event or an empty list is ignored, and that event is not removed from the sticky
        // store.
        if (event != null && event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size()>0) {

            // Only a money value of exactly 1 selects rupees. Any other value, for example 0 or 2,
            // falls back to coins.
            boolean isMoney = false;
            if (event.money == 1)
                isMoney = true;


            // Removing the sticky event stops EventBus from delivering the same data again when
            // onStart registers the fragment next time.
            EventBus.getDefault().removeStickyEvent(event);
            // Empties the previous list before the field is pointed at the event's list.
            if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0)
                completedChallengesLeaderboardDataList.clear();


            this.completedChallengesLeaderboardDataList = event.activeChallengeLeaderboardDataList;
            if (completedChallengesLeaderboardDataList != null && completedChallengesLeaderboardDataList.size() > 0) {
                globalLeaderboard1 = completedChallengesLeaderboardDataList.get(0);
                first_winner_name.setText(globalLeaderboard1.getName());

                boolean finalIsMoney = isMoney;
                // When challengeReward is 1, each slot shows a status word instead of an amount.
                // Disqualified is checked first, so an entry with disqualified 1 and participants
                // 1 reads "Disqualified". If participants is neither 0 nor 1, the count text is
                // not set.
                if (ChallengeCompletedLeaderboardActivity.challengeReward==1){
                    if(globalLeaderboard1.getDisqualified()==1){
                        first_winner_count.setText("Disqualified");
                    }else if(globalLeaderboard1.getParticipants()==1){
                        first_winner_count.setText("Winner");
                    }else if(globalLeaderboard1.getParticipants()==0){
                        first_winner_count.setText("Participant");
                    }
                }else{
                    // In any mode other than challengeReward 1, the slot shows the winning price.
                    // For example, a price of 500 shows "₹ 500" when money is 1, and "Coins : 500"
                    // otherwise.
                    if(isMoney)
                        first_winner_count.setText("₹ " + globalLeaderboard1.getWinningPrice());
                    else
                        first_winner_count.setText("Coins : " + globalLeaderboard1.getWinningPrice());
                }



                // The gender match ignores case, so "M" also gets the male placeholder. Any other
                // value gets the female placeholder, which stays visible until Glide finishes
                // loading the profile image.
                if (globalLeaderboard1.getGender().equalsIgnoreCase("m")) {
                    Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(first_winner_image);
                } else {
                    Glide.with(this).load(globalLeaderboard1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(first_winner_image);
                }

                // Layouts are only ever made visible here, never hidden.
                first_winner_layout.setVisibility(View.VISIBLE);

                // The second and third slots are filled only when the list has enough entries.
                // With two entries, the third slot is not touched.
                if (completedChallengesLeaderboardDataList.size() > 1) {
                globalLeaderboard2 = completedChallengesLeaderboardDataList.get(1);
                second_winner_name.setText(globalLeaderboard2.getName());

                if (ChallengeCompletedLeaderboardActivity.challengeReward==1){
                    if(globalLeaderboard2.getDisqualified()==1){
                        second_winner_count.setText("Disqualified");
                    }else if(globalLeaderboard2.getParticipants()==1){
                        second_winner_count.setText("Winner");
                    }else if(globalLeaderboard2.getParticipants()==0){
                        second_winner_count.setText("Participant");
                    }
                }else {
                    if(isMoney)
                        second_winner_count.setText("₹ "+globalLeaderboard2.getWinningPrice());
                    else
                        second_winner_count.setText("Coins : "+globalLeaderboard2.getWinningPrice());
                }

                if (globalLeaderboard2.getGender().equalsIgnoreCase("m")) {
                    Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(second_winner_image);
                } else {
                    Glide.with(this).load(globalLeaderboard2.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(second_winner_image);
                }

                second_winner_layout.setVisibility(View.VISIBLE);
                }

                if (completedChallengesLeaderboardDataList.size() > 2) {
                globalLeaderboard3 = completedChallengesLeaderboardDataList.get(2);
                third_winner_name.setText(globalLeaderboard3.getName());

                if (ChallengeCompletedLeaderboardActivity.challengeReward==1){
                    if(globalLeaderboard3.getDisqualified()==1){
                        third_winner_count.setText("Disqualified");
                    }else if(globalLeaderboard3.getParticipants()==1){
                        third_winner_count.setText("Winner");
                    }else if(globalLeaderboard3.getParticipants()==0) {
                        third_winner_count.setText("Participant");
                    }
                }else{
                    if(isMoney)
                        third_winner_count.setText("₹ "+globalLeaderboard3.getWinningPrice());
                    else
                        third_winner_count.setText("Coins : "+globalLeaderboard3.getWinningPrice());
                }

                if (globalLeaderboard3.getGender().equalsIgnoreCase("m")) {
                    Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(third_winner_image);
                } else {
                    Glide.with(this).load(globalLeaderboard3.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(third_winner_image);
                }

                third_winner_layout.setVisibility(View.VISIBLE);
                }

                // the top three are shown above; the list keeps only the rest
                completedChallengesLeaderboardDataList.remove(0);
                // Removes up to three leading entries, checking size between removals. Five
                // entries leave two for the list, while two entries leave none, and
                // populatePrizesLeaderboard then does nothing.
                if (!completedChallengesLeaderboardDataList.isEmpty())
                    completedChallengesLeaderboardDataList.remove(0);
                if (!completedChallengesLeaderboardDataList.isEmpty())
                    completedChallengesLeaderboardDataList.remove(0);

                // finalIsMoney always equals isMoney at this point, so the list and the podium use
                // the same currency rule.
                populatePrizesLeaderboard(this.completedChallengesLeaderboardDataList,finalIsMoney);
            }

        }
    }
}
