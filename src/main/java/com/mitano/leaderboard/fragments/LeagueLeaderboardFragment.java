/*
 * Loads the current league leaderboard from the server and lays it out as a podium for the first
 * three entries plus an expandable list for the rest. onViewCreated starts the request only when
 * the network is up, and getCurrentLeagueWs builds the request from values in SharedData. A parsed
 * response goes to leaderLeagueResponse, which fills the screen and also notifies the host
 * activity through the two callback interfaces. The three podium entries are kept in fields so
 * that tapping a podium slot can open a dialog with that entry's point breakdown. The loading
 * indicator shown at request start is hidden on the error paths, or two seconds after a parsed
 * response is handled.
 */
package com.mitano.leaderboard.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackLeagueDate;
import com.mitano.callbacks.CallbackLeagueUser;
import com.mitano.leaderboard.adapter.ExpandableLeaderboardAdapter;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.leaderboard.LeaderMainResponse;
import com.mitano.model.leaderboard.LeaderboardExpandedGroup;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeagueLeaderboardFragment extends BaseFragment {
    private View leagueView;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    @BindView(R.id.first_winner_count)
    AutofitTextView first_winner_count;
    @BindView(R.id.first_winner_image)
    de.hdodenhof.circleimageview.CircleImageView first_winner_image;
    @BindView(R.id.first_winner_name)
    AutofitTextView first_winner_name;
    @BindView(R.id.second_winner_count)
    AutofitTextView second_winner_count;
    @BindView(R.id.second_winner_image)
    de.hdodenhof.circleimageview.CircleImageView second_winner_image;
    @BindView(R.id.second_winner_name)
    AutofitTextView second_winner_name;
    @BindView(R.id.third_winner_count)
    AutofitTextView third_winner_count;
    @BindView(R.id.third_winner_image)
    de.hdodenhof.circleimageview.CircleImageView third_winner_image;
    @BindView(R.id.third_winner_name)
    AutofitTextView third_winner_name;
    /**
     * Groups for the rows from the fourth entry on; cleared and refilled on each successful
     * response.
     */
    List<LeaderboardExpandedGroup> leaderboardExpandedGroupList=new ArrayList<>();
    /**
     * Replaced by the server's list when that list is non-empty; entries 0 to 2 fill the podium.
     */
    List<GlobalLeaderboard>prizesLeaderboardList=new ArrayList<>();
    ExpandableLeaderboardAdapter expandableLeaderboardAdapter=null;
    /**
     * The podium entries last filled from a response, read by the click handler; each stays null
     * until a response fills its slot.
     */
    GlobalLeaderboard globalLeaderboard1=null,globalLeaderboard2=null,globalLeaderboard3=null;
    CallbackLeagueDate callbackLeagueDate;
    CallbackLeagueUser callbackLeagueUser;
    @BindView(R.id.first_winner_layout)
    LinearLayout first_winner_layout;
    @BindView(R.id.second_winner_layout)
    LinearLayout second_winner_layout;
    @BindView(R.id.third_winner_layout)
    LinearLayout third_winner_layout;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both casts share one try, so if the host does not implement CallbackLeagueDate
            // neither field is set, while if it lacks only CallbackLeagueUser the date callback is
            // still kept. The exception is only printed, and later uses of these fields check them
            // for null.
            callbackLeagueDate=(CallbackLeagueDate) context;
            callbackLeagueUser=(CallbackLeagueUser) context;
        }catch (ClassCastException castException){
                castException.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        leagueView = inflater.inflate(R.layout.fragment_league_leaderboard, container, false);
        // Binds the @BindView fields and the @OnClick handler to this layout; none of them can be
        // used before this call.
        ButterKnife.bind(this,leagueView);
        // With nested scrolling off, the list does not scroll separately inside a scrolling
        // parent.
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a connection nothing is requested, and the podium and list keep their layout
        // defaults.
        if (isNetworkConnected()){
            getCurrentLeagueWs();
        }
    }

    /*   Current league api
    *
    */
private void getCurrentLeagueWs( ){
    showLoadingLeaderboard(getResources().getString(R.string.fetching_current_league));
    LeaderBoardMainRequest mainRequest=new LeaderBoardMainRequest();
    ApiHelper apiInterface=ApiClient.getClient(getActivity()).create(ApiHelper.class);
    try{
        // With no stored user id, or an empty one, the organisation id is sent as "0"; otherwise
        // the stored organisation id is used. The user id itself is still sent below, even when it
        // is empty or null.
        if (SharedData.getString(Objects.requireNonNull(getActivity()),"USER_ID") == null
                || SharedData.getString(getActivity(),"USER_ID").equalsIgnoreCase("")){
            mainRequest.setOrganisationId("0");
        }else {
            mainRequest.setOrganisationId(SharedData.getString(getActivity(),"ORGANISATION_ID"));
        }
         mainRequest.setImei(SharedData.getString(getActivity(),"IMEI"));
         mainRequest.setUserid(SharedData.getString(getActivity(),"USER_ID"));
    }catch (Exception e){
        e.printStackTrace();
    }

    apiInterface.doServerLeaderboardLeagueApiCall(mainRequest).enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            // Only a 200 with a body is parsed. A parse error hides the loader here, while a
            // successful parse leaves hiding it to the timer in leaderLeagueResponse.
            if (response.code() == 200){
                if (response.body() != null) {
                    Gson gson = new Gson();
                    try {
                        LeaderMainResponse leaderboardMainResponse = gson.fromJson(response.body(), LeaderMainResponse.class);
                        leaderLeagueResponse(leaderboardMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                    }
                }
            }else {
                // Any other status code hides the loader, vibrates, and shows the HTTP status
                // message from the response.
                hideLoading();
                vibrate();
                Constant.showErrorToast(response.message(),getActivity());
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            // getResources needs the fragment to be attached, so the toast is skipped once it has
            // been detached; the loader is hidden either way.
            if (isAdded()) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),getActivity());
            }
            hideLoading();
            vibrate();
        }
    });

}


    private void leaderLeagueResponse(LeaderMainResponse leaderMainResponse) {
        try {
            // Everything below runs only when the status field equals "true", ignoring case; any
            // other status leaves the screen as it was but still starts the loader timer.
            if (leaderMainResponse.getStatus() != null && leaderMainResponse.getStatus().equalsIgnoreCase("true")){
                // requireNonNull throws when the fragment has no activity, which lands in the
                // catch below and skips the rest of the update.
                SharedData.saveString(Objects.requireNonNull(getActivity()),"LEADER_GLOBAL_TEXT",leaderMainResponse.getGlobalLeaderboardMsg());
                if (callbackLeagueDate != null){
                    callbackLeagueDate.leagueDate("Yes");}

                // The host receives the first user record and the showrank value only when the
                // user list has at least one entry.
                if (callbackLeagueUser != null && leaderMainResponse.getUserdata() != null &&
                        leaderMainResponse.getUserdata().size()> 0 ){
                            callbackLeagueUser.leagueUser(leaderMainResponse.getUserdata().get(0)
                            ,leaderMainResponse.getShowrank());}

                // Clearing before refilling keeps a second response from adding its rows on top of
                // the first one's.
                if (leaderboardExpandedGroupList != null && leaderboardExpandedGroupList.size()> 0){
                    leaderboardExpandedGroupList.clear();}
                if (prizesLeaderboardList != null && prizesLeaderboardList.size()> 0){
                    prizesLeaderboardList.clear();}

                if (leaderMainResponse.getGlobalLeaderboardPrize() != null
                        && leaderMainResponse.getGlobalLeaderboardPrize().size()>0){
                    // When the response has no prize list, the old list has already been cleared
                    // above, so the podium and list code below is skipped.
                    prizesLeaderboardList=leaderMainResponse.getGlobalLeaderboardPrize();}

               if (prizesLeaderboardList != null && prizesLeaderboardList.size()>0){
                    // The first entry fills the first podium slot; a gender of "m" in any case
                    // selects the male placeholder image, and anything else selects the female
                    // one.
                    globalLeaderboard1=prizesLeaderboardList.get(0);
                    first_winner_name.setText(globalLeaderboard1.getName());
                    first_winner_count.setText(String.valueOf(Constant.getFormatedAmount(
                            globalLeaderboard1.getLeaguetotalpoint().intValue())));
                    if (globalLeaderboard1.getGender().equalsIgnoreCase("m")){
                        Glide.with(LeagueLeaderboardFragment.this)
                                .load(globalLeaderboard1.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(first_winner_image);
                    }else {
                        Glide.with(LeagueLeaderboardFragment.this)
                                .load(globalLeaderboard1.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(first_winner_image);
                    }
                    first_winner_layout.setVisibility(View.VISIBLE);

                    // With only one entry, the second and third slots are set INVISIBLE, which
                    // hides them but keeps their space so the first slot stays in place.
                    if (prizesLeaderboardList.size() > 1) {
                    globalLeaderboard2=prizesLeaderboardList.get(1);
                    second_winner_name.setText(globalLeaderboard2.getName());
                    second_winner_count.setText(String.valueOf(Constant.getFormatedAmount(
                            globalLeaderboard2.getLeaguetotalpoint().intValue())));
                    if (globalLeaderboard2.getGender().equalsIgnoreCase("m")){
                        Glide.with(LeagueLeaderboardFragment.this)
                                .load(globalLeaderboard2.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(second_winner_image);
                    }else {
                        Glide.with(LeagueLeaderboardFragment.this)
                                .load(globalLeaderboard2.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(second_winner_image);
                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        second_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    if (prizesLeaderboardList.size() > 2) {
                    globalLeaderboard3=prizesLeaderboardList.get(2);
                    third_winner_name.setText(globalLeaderboard3.getName());
                    third_winner_count.setText(String.valueOf(Constant.getFormatedAmount(
                            globalLeaderboard3.getLeaguetotalpoint().intValue())));
                    if (globalLeaderboard3.getGender().equalsIgnoreCase("m")){
                        Glide.with(LeagueLeaderboardFragment.this)
                                .load(globalLeaderboard3.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(third_winner_image); }else {
                        Glide.with(LeagueLeaderboardFragment.this)
                                .load(globalLeaderboard3.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(third_winner_image); }
                    third_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        third_winner_layout.setVisibility(View.INVISIBLE);
                    }
                    //Other leaderboard list
                    for (int i = 3; i < prizesLeaderboardList.size(); i++) {
                        // Entries from index 3 on each become a group whose title packs the row's
                        // fields with "#####" between them, in the order rank, image URL, name,
                        // points, gender. When the image URL is null or empty, the fixed text
                        // written here fills the image slot, so the title always has five fields.
                        // For example, rank 4, image u, name A, points p and gender m give
                        // "4#####u#####A#####p#####m".
                        String name = (prizesLeaderboardList.get(i).getProfileImg() == null
                                || prizesLeaderboardList.get(i).getProfileImg().equalsIgnoreCase(""))
                                ?    (prizesLeaderboardList.get(i).getRank() + "#####Alden#####" +
                                prizesLeaderboardList.get(i).getName() + "#####" +
                                prizesLeaderboardList.get(i).getLeaguetotalpoint() + "#####" +
                                prizesLeaderboardList.get(i).getGender())
                                :  (prizesLeaderboardList.get(i).getRank() + "#####" +
                                prizesLeaderboardList.get(i).getProfileImg() + "#####" +
                                prizesLeaderboardList.get(i).getName() + "#####" +
                                prizesLeaderboardList.get(i).getLeaguetotalpoint() + "#####" +
                                prizesLeaderboardList.get(i).getGender());
                        // Collections.singletonList gives each group exactly one child, which is
                        // the same entry, in a list that cannot be changed.
                        leaderboardExpandedGroupList.add(new LeaderboardExpandedGroup(name,
                                Collections.singletonList(prizesLeaderboardList.get(i))));
                    }
               }
                // The expandable list is built only when there is at least one entry past the
                // podium.
                if (leaderboardExpandedGroupList != null &&
                        leaderboardExpandedGroupList.size() > 0){
                    populatePrizesLeaderboard(leaderboardExpandedGroupList);}
            }
        }catch (Exception e){
            // Any exception during the update is printed, and the loader timer below still starts.
            e.printStackTrace();
        }
        // The loader stays up for 2000 ms after a response is handled, whatever the outcome;
        // onTick fires every 500 ms and does nothing.
        new CountDownTimer(2000,500) {
            @Override
            public void onTick(long l) {
            }@Override
            public void onFinish() {
                hideLoading();
                cancel();
            }
        }.start();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the expandable adapter write which groups are expanded into the saved state;
        // nothing is written before the first list is built.
        if (expandableLeaderboardAdapter != null) {
            expandableLeaderboardAdapter.onSaveInstanceState(outState);
        }
    }

    private void populatePrizesLeaderboard( List<LeaderboardExpandedGroup> prizesLeaderboardList1){
        if (prizesLeaderboardList1 != null && prizesLeaderboardList1.size() >0){
            // Each call makes a new adapter, bound to the same group list that the fragment keeps
            // and refills.
            expandableLeaderboardAdapter = new ExpandableLeaderboardAdapter(getActivity(),
                    prizesLeaderboardList1);
            leader_recycler_view.setAdapter(expandableLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all three podium slots, told apart by view id; a slot with no entry yet
     * shows a toast instead of the dialog.
     */
    @OnClick({R.id.first_winner_layout, R.id.second_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        switch (view.getId()) {
            case R.id.first_winner_layout:
                if (globalLeaderboard1 != null){
                    openTopThreeDialog(globalLeaderboard1);
                }else {
                    Constant.showErrorToast("No Data available",getActivity());
                }
                break;
            case R.id.second_winner_layout:
                if (globalLeaderboard2 != null){
                    openTopThreeDialog(globalLeaderboard2);
                }else {
                    Constant.showErrorToast("No Data available",getActivity());
                }
                break;
            case R.id.third_winner_layout:
                if (globalLeaderboard3 != null){
                    openTopThreeDialog(globalLeaderboard3);
                }else {
                    Constant.showErrorToast("No Data available",getActivity());
                }
                break;
        }
    }

    private void openTopThreeDialog(GlobalLeaderboard globalLeaderboard){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        // Inflated with no parent because the dialog supplies its own window; the view is named
        // inflater, but it is the dialog's content.
        final View inflater = getLayoutInflater().inflate(R.layout.top_three_dialog,null);
        alertDialog.setView(inflater);

        AutofitTextView league_steps= (AutofitTextView) inflater.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points= (AutofitTextView) inflater.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points= (AutofitTextView) inflater.findViewById(R.id.bonus_points);
        AutofitTextView total_points= (AutofitTextView) inflater.findViewById(R.id.total_points);

        // Each value is truncated to an int and then formatted with Constant.getFormatedAmount, in
        // the same way as on the podium.
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getSteppoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getOutdoorpoint().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getBonuspoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getLeaguetotalpoint().intValue())));

        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.setCancelable(true);
        // The transparent window background lets the dialog layout's own background and shape
        // show; the dialog closes on back or on a tap outside it.
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();
    }
}
