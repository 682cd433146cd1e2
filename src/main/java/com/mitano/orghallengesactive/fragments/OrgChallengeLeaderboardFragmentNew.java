/*
 * Shows an organisation challenge leaderboard: the first three entries fill three podium slots
 * with a name, formatted total points and a profile image, and the remaining entries go into a
 * vertical RecyclerView. onCreateView inflates and binds the views. onStart registers with the
 * default EventBus and onStop unregisters, so data arrives only while the fragment is started,
 * through the sticky main-thread onMessageEvent handler. That handler fills the slots, strips the
 * shown entries from the list and hands the rest to populatePrizesLeaderboard. openTopThreeDialog
 * builds a dialog showing one entry's step, outdoor, bonus and total points.
 */
package com.mitano.orghallengesactive.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.mitano.orghallengesactive.adapter.OrgChallengeLeaderboardNewAdapter;
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked BindView stay null until ButterKnife.bind runs in onCreateView; the event handler
 * can write to them because EventBus registration happens in onStart, which the fragment lifecycle
 * always runs after onCreateView.
 */
public class OrgChallengeLeaderboardFragmentNew extends BaseFragment {

    private View leagueView;

    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;

    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;

    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;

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

    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    @BindView(R.id.first_winner_image)
    CircleImageView first_winner_image;

    @BindView(R.id.second_winner_image)
    CircleImageView second_winner_image;

    @BindView(R.id.third_winner_image)
    CircleImageView third_winner_image;

    /**
     * Holds the current leaderboard entries. After an event it refers to the event's own list,
     * which by then has lost its first three entries (or all of them if it had fewer), so it holds
     * only the RecyclerView rows.
     */
    List<ActiveOrgLeaderboardData> ActiveOrgLeaderboardDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        leagueView = inflater.inflate(R.layout.fragment_league_leaderboard, container, false);

        ButterKnife.bind(this, leagueView);
        // Nested scrolling is turned off so the list does not scroll on its own inside an
        // enclosing scroll container.
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Stays null until the first non-empty update, then is replaced by a new adapter on each later
     * one.
     */
    OrgChallengeLeaderboardNewAdapter expandableChallengeLeaderboardAdapter = null;

    /**
     * A null or empty list does nothing and leaves any earlier adapter and rows in place;
     * otherwise a fresh adapter is built over the given list and the RecyclerView is made visible.
     */
    private void populatePrizesLeaderboard(List<ActiveOrgLeaderboardData> activeChallengeLeaderboardDataList) {
        if (activeChallengeLeaderboardDataList != null && activeChallengeLeaderboardDataList.size() > 0) {
            expandableChallengeLeaderboardAdapter = new OrgChallengeLeaderboardNewAdapter(activeChallengeLeaderboardDataList, getActivity());
            leader_recycler_view.setAdapter(expandableChallengeLeaderboardAdapter);
            // Each call sets a new vertical, non-reversed LinearLayoutManager, so list order is
            // display order.
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These hold the entries last placed in the podium slots. A slot's field keeps its earlier
     * value when a later event has too few entries to fill that slot.
     */
    ActiveOrgLeaderboardData globalLeaderboard1 = null;
    ActiveOrgLeaderboardData globalLeaderboard2 = null;
    ActiveOrgLeaderboardData globalLeaderboard3 = null;

    /**
     * One handler is bound to all three podium layouts, and the clicked layout arrives as the view
     * argument.
     */
    @OnClick({R.id.second_winner_layout, R.id.first_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        view.getId();
    }


    /**
     * Fills a dialog with one entry's four point values, each passed through intValue and then
     * Constant.getFormatedAmount, so every points getter must return non-null or intValue throws.
     */
    private void openTopThreeDialog(ActiveOrgLeaderboardData activeLeaderboardData) {
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity.
        AlertDialog.Builder builderAlertDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View dialog = getLayoutInflater().inflate(R.layout.top_three_dialog, null);
        builderAlertDialog.setView(dialog);
        AutofitTextView league_steps = (AutofitTextView) dialog.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points = (AutofitTextView) dialog.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points = (AutofitTextView) dialog.findViewById(R.id.bonus_points);
        AutofitTextView total_points = (AutofitTextView) dialog.findViewById(R.id.total_points);
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(activeLeaderboardData.getStepPoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(activeLeaderboardData.getOutdoorPoints().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(activeLeaderboardData.getBonusPoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(activeLeaderboardData.getOrgTotalpoints().intValue())));
        AlertDialog RegisterAlertDialog = builderAlertDialog.create();
        RegisterAlertDialog.setCancelable(true);
        // A transparent window background keeps the default dialog frame from showing around the
        // inflated layout.
        Objects.requireNonNull(RegisterAlertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog can be dismissed with back or by a touch outside it.
        RegisterAlertDialog.setCanceledOnTouchOutside(true);
        RegisterAlertDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, hence the check; registering
        // also delivers any earlier sticky event of the subscribed type.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Events posted while stopped are missed, except sticky ones, which reach the handler
        // again at the next onStart unless they have been removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Because the subscription is sticky, an event posted before onStart still arrives, and MAIN
     * runs the view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActiveOrgChallengeLeaderboardEvent event) {

        if (event != null) {
            if (event.activeChallengeLeaderboardDataList != null && event.activeChallengeLeaderboardDataList.size() > 0) {

                // The event is removed before use so it is not applied again at the next onStart;
                // an event with a null or empty list is never removed and is re-delivered and
                // ignored at each registration.
                EventBus.getDefault().removeStickyEvent(event);
                // This clears the previous list object, which after the first event is the earlier
                // event's list, before the field is pointed at the new one.
                if (ActiveOrgLeaderboardDataList != null && ActiveOrgLeaderboardDataList.size() > 0) {
                    ActiveOrgLeaderboardDataList.clear();
                }
                // The field now aliases the event's list, so the remove calls below change that
                // list itself.
                ActiveOrgLeaderboardDataList = event.activeChallengeLeaderboardDataList;
                if (ActiveOrgLeaderboardDataList != null && ActiveOrgLeaderboardDataList.size() > 0) {

                    // List order is taken as rank order: index 0 fills the first slot, index 1 the
                    // second and index 2 the third.
                    globalLeaderboard1 = ActiveOrgLeaderboardDataList.get(0);

                    first_winner_name.setText(globalLeaderboard1.getName());
                    first_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard1.getOrgTotalpoints().intValue())));
                    // Only "m", in any case, picks the male placeholder; any other value, null
                    // included, picks the female one.
                    if ("m".equalsIgnoreCase(globalLeaderboard1.getGender())) {

                        // Glide.with(this) ties the image request to this fragment's lifecycle,
                        // and the placeholder shows while the image loads.
                        Glide.with(this)
                                .load(globalLeaderboard1.getProfileImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.male_art))
                                .into(first_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard1.getProfileImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.female_art))
                                .into(first_winner_image);
                    }


                    // The first slot is only ever made visible here; nothing in this class hides
                    // it.
                    first_winner_layout.setVisibility(View.VISIBLE);

                    // With a single entry the second slot becomes INVISIBLE rather than GONE, so
                    // it keeps its space and the podium does not shift.
                    if (ActiveOrgLeaderboardDataList.size() > 1) {
                    globalLeaderboard2 = ActiveOrgLeaderboardDataList.get(1);

                    second_winner_name.setText(globalLeaderboard2.getName());
                    second_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard2.getOrgTotalpoints().intValue())));
                    if ("m".equalsIgnoreCase(globalLeaderboard2.getGender())) {

                        Glide.with(this).load(globalLeaderboard2.getProfileImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.male_art)).into(second_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard2.getProfileImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.female_art)).into(second_winner_image);
                    }

                    second_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        second_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // With exactly two entries the second slot shows and the third turns
                    // INVISIBLE.
                    if (ActiveOrgLeaderboardDataList.size() > 2) {
                    globalLeaderboard3 = ActiveOrgLeaderboardDataList.get(2);

                    third_winner_name.setText(globalLeaderboard3.getName());
                    third_winner_count.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard3.getOrgTotalpoints().intValue())));
                    if ("m".equalsIgnoreCase(globalLeaderboard3.getGender())) {

                        Glide.with(this).load(globalLeaderboard3.getProfileImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.male_art)).into(third_winner_image);
                    } else {
                        Glide.with(this).load(globalLeaderboard3.getProfileImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.female_art)).into(third_winner_image);
                    }

                    third_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        third_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // The top three are shown separately; the rest go into the list
                    ActiveOrgLeaderboardDataList.remove(0);

                    // The guards matter for short lists: with two entries the first removal leaves
                    // one, the second leaves none, and the third is skipped, because remove(0) on
                    // an empty ArrayList throws IndexOutOfBoundsException.
                    if (!ActiveOrgLeaderboardDataList.isEmpty()) ActiveOrgLeaderboardDataList.remove(0);

                    if (!ActiveOrgLeaderboardDataList.isEmpty()) ActiveOrgLeaderboardDataList.remove(0);

                    // With 10 entries, 3 fill the slots and 7 reach the list. With 3 or fewer, the
                    // remainder is empty and the list is left unchanged.
                    populatePrizesLeaderboard(ActiveOrgLeaderboardDataList);
                }
            }
        }
    }
}
