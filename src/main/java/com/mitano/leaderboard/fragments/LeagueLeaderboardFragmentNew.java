/*
 * Shows a league leaderboard. Once the view exists and the network is up, it sends a request built
 * from stored user values, parses the JSON reply with Gson, and fills a three-slot podium plus a
 * list of the remaining entries. getCurrentLeagueWs sends the call, and its callback hands a
 * parsed LeaderMainResponse to leaderLeagueResponse. That method reports back to the host activity
 * through the two callback interfaces set in onAttach, then passes the remaining entries to
 * populatePrizesLeaderboard. The request starts in onViewCreated because the views are only bound
 * in onCreateView. The loading indicator is hidden on each error path, or two seconds after a
 * reply is processed.
 */
package com.mitano.leaderboard.fragments;

import android.content.Context;
import android.graphics.Color;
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
import com.mitano.leaderboard.adapter.LeaderboardNewAdapter;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.leaderboard.LeaderMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fields marked with BindView are filled when ButterKnife.bind runs in onCreateView and are null
 * before that.
 */
public class LeagueLeaderboardFragmentNew extends BaseFragment {

    private View leagueView;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    /**
     * Starts empty. After a successful reply it refers to the response's prize list with the top
     * three removed, which is the same list handed to the adapter.
     */
    List<GlobalLeaderboard> prizesLeaderboardList = new ArrayList<>();
    LeaderboardNewAdapter expandableLeaderboardAdapter = null;
    /**
     * These hold the entries last placed in the podium slots. A slot's field keeps its earlier
     * entry when a later reply has fewer entries than that slot's rank.
     */
    GlobalLeaderboard firstWinnerLeaderboard = null;
    GlobalLeaderboard secondWinnerLeaderboard = null;
    GlobalLeaderboard thirdWinnerLeaderboard = null;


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
    /**
     * Host activity callbacks. Either one stays null when the context does not implement its
     * interface, which is why leaderLeagueResponse checks both for null.
     */
    CallbackLeagueDate callbackLeagueDate;
    CallbackLeagueUser callbackLeagueUser;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // If the context does not implement CallbackLeagueDate, the first cast throws before
            // either field is set. If it implements only CallbackLeagueDate, the first field is
            // set and the second stays null. The exception is printed and not rethrown, so
            // attaching still succeeds.
            callbackLeagueDate = (CallbackLeagueDate) context;
            callbackLeagueUser = (CallbackLeagueUser) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        leagueView = inflater.inflate(R.layout.fragment_league_leaderboard, container, false);
        // Binding must come before the next line touches the RecyclerView, since that field is
        // null until bind runs.
        ButterKnife.bind(this, leagueView);

        // Turns off the list's own nested scrolling, so scrolling is left to an enclosing
        // scrolling parent if the layout has one.
        leader_recycler_view.setNestedScrollingEnabled(false);
        return leagueView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a connection no request is sent and no loader appears, so the podium and list
        // keep their inflated state.
        if (isNetworkConnected()) {
            getCurrentLeagueWs();
        }

    }

    /**
     * Reads the user id, organisation id and IMEI from SharedData into a LeaderBoardMainRequest
     * and sends it asynchronously. The loader shown first is hidden by the callback on failure, on
     * non-200 replies and on parse errors, and otherwise by leaderLeagueResponse.
     */
    private void getCurrentLeagueWs() {
        showLoading("");
        LeaderBoardMainRequest request = new LeaderBoardMainRequest();

        Retrofit retrofit = ApiClient.getClient(getActivity());
        final ApiHelper mLoginService = retrofit.create(ApiHelper.class);
        try {
            // The stored organisation id is sent only when USER_ID is stored and is neither null
            // nor empty; otherwise "0" is sent. For example, a USER_ID of "" gives organisation id
            // "0".
            if (SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID") != null &&
                    !SharedData.getString(getActivity(), "USER_ID").equalsIgnoreCase("")) {
                request.setOrganisationId(SharedData.getString(getActivity(), "ORGANISATION_ID"));
            } else {
                request.setOrganisationId("0");

            }
            request.setImei(SharedData.getString(getActivity(), "IMEI"));
            request.setUserid(SharedData.getString(getActivity(), "USER_ID"));

        } catch (Exception ex) {
            // Any exception here, such as requireNonNull failing when the fragment has no
            // activity, is printed. The request is then still sent with whichever fields were set
            // before the exception.
            ex.printStackTrace();
        }
        Call<JsonElement> call = mLoginService.doServerLeaderboardLeagueApiCall(request);
        // Retrofit runs the call off the main thread and, on Android, delivers onResponse and
        // onFailure on the main thread, where views may be updated.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // hides the loader, vibrates and shows the HTTP reason phrase from
                // response.message().
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // Maps the raw JSON tree onto LeaderMainResponse. If mapping fails,
                            // the exception is printed and the loader is hidden here, because
                            // leaderLeagueResponse is never reached.
                            LeaderMainResponse mainResponse = gson.fromJson(response.body(), LeaderMainResponse.class);

                            leaderLeagueResponse(mainResponse);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            hideLoading();
                        }
                    }
                } else {
                    hideLoading();
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // getResources needs an attached fragment, so the toast is skipped once the
                // fragment is detached; the loader and vibration still run.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Applies a parsed reply to the screen. Nothing changes unless the status field reads "true",
     * compared case-insensitively. Any exception on the way is printed and stops the remaining
     * updates. On every outcome, the timer at the end hides the loader two seconds later.
     */
    private void leaderLeagueResponse(LeaderMainResponse mainResponse) {

        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                // requireNonNull throws if the fragment has lost its activity. The catch below
                // then skips every later update, including both host callbacks.
                SharedData.saveString(Objects.requireNonNull(getActivity()), "LEADER_GLOBAL_TEXT", mainResponse.getGlobalLeaderboardMsg());

                if (callbackLeagueDate != null) {
                    // Tells the host that a successful reply arrived by passing the fixed string
                    // "Yes".
                    callbackLeagueDate.leagueDate("Yes");
                }
                if (callbackLeagueUser != null) {
                    // Passes the first user record together with the showrank value, or null and
                    // an empty string when the reply has no user data. Either way the host gets
                    // one call per successful reply.
                    if (mainResponse.getUserdata() != null && mainResponse.getUserdata().size() > 0) {
                        callbackLeagueUser.leagueUser(mainResponse.getUserdata().get(0), mainResponse.getShowrank());
                    } else {
                        callbackLeagueUser.leagueUser(null, "");
                    }
                }
                // Empties the previous list first. If the reply carries no prize entries, the
                // field keeps pointing at this emptied list, the block below is skipped and no
                // view is updated.
                if (prizesLeaderboardList != null && prizesLeaderboardList.size() > 0) {
                    prizesLeaderboardList.clear();
                }
                if (mainResponse.getGlobalLeaderboardPrize() != null && mainResponse.getGlobalLeaderboardPrize().size() > 0) {
                    // From here the field refers to the list returned by the response getter, and
                    // the removals below act on that list.
                    prizesLeaderboardList = mainResponse.getGlobalLeaderboardPrize();
                }

                if (prizesLeaderboardList != null && prizesLeaderboardList.size() > 0) {

                    // Entries 0, 1 and 2 fill the first, second and third podium slots in that
                    // order. A slot without an entry is hidden.
                    firstWinnerLeaderboard = prizesLeaderboardList.get(0);
                    first_winner_name.setText(firstWinnerLeaderboard.getName());
                    first_winner_count.setText(String.valueOf(Constant.getFormatedAmount(firstWinnerLeaderboard.getLeaguetotalpoint().intValue())));
                    // A case-insensitive "m" picks the male placeholder, and any other gender
                    // value picks the female one. Glide shows the placeholder while the profile
                    // image loads.
                    if (firstWinnerLeaderboard.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(firstWinnerLeaderboard.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(first_winner_image);
                    } else {
                        Glide.with(this)
                                .load(firstWinnerLeaderboard.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(first_winner_image);
                    }
                    first_winner_layout.setVisibility(View.VISIBLE);

                    // The second slot needs at least two entries. With fewer, it is made INVISIBLE
                    // rather than GONE, so it still takes up its space and the other slots do not
                    // move.
                    if (prizesLeaderboardList.size() > 1) {
                    secondWinnerLeaderboard = prizesLeaderboardList.get(1);
                    second_winner_name.setText(secondWinnerLeaderboard.getName());
                    second_winner_count.setText(String.valueOf(Constant.getFormatedAmount(secondWinnerLeaderboard.getLeaguetotalpoint().intValue())));
                    if (secondWinnerLeaderboard.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(secondWinnerLeaderboard.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(second_winner_image);
                    } else {
                        Glide.with(this)
                                .load(secondWinnerLeaderboard.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(second_winner_image);
                    }
                    second_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        second_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // The third slot follows the same rule and needs at least three entries. For
                    // example, two entries fill slots one and two and leave slot three invisible.
                    if (prizesLeaderboardList.size() > 2) {
                    thirdWinnerLeaderboard = prizesLeaderboardList.get(2);
                    third_winner_name.setText(thirdWinnerLeaderboard.getName());
                    third_winner_count.setText(String.valueOf(Constant.getFormatedAmount(thirdWinnerLeaderboard.getLeaguetotalpoint().intValue())));
                    if (thirdWinnerLeaderboard.getGender().equalsIgnoreCase("m")) {
                        Glide.with(this)
                                .load(thirdWinnerLeaderboard.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.male_art))
                                .into(third_winner_image);
                    } else {
                        Glide.with(this)
                                .load(thirdWinnerLeaderboard.getProfileImg())
                                .apply(new RequestOptions().placeholder(R.drawable.female_art))
                                .into(third_winner_image);
                    }
                    third_winner_layout.setVisibility(View.VISIBLE);
                    } else {
                        third_winner_layout.setVisibility(View.INVISIBLE);
                    }

                    // Removes the top three after showing them. Each removal shifts the list, so
                    // index 0 is used up to three times and the adapter starts at fourth place. For
                    // example, 10 entries leave 7 rows.
                    prizesLeaderboardList.remove(0);
                    if (!prizesLeaderboardList.isEmpty()) prizesLeaderboardList.remove(0);
                    if (!prizesLeaderboardList.isEmpty()) prizesLeaderboardList.remove(0);
                    // Whatever is left goes to the list. With exactly three entries nothing is
                    // left, and populatePrizesLeaderboard returns without touching the
                    // RecyclerView.
                    populatePrizesLeaderboard(prizesLeaderboardList);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Placed after the try block, so it starts on every path through this method, including a
        // non-"true" status or a caught exception. The ticks every 500 ms do nothing, and onFinish
        // hides the loader after 2000 ms.
        new CountDownTimer(2000, 500) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                hideLoading();
                cancel();
            }
        }.start();
    }


    /**
     * Builds a fresh LeaderboardNewAdapter over the given list on each call and attaches it with a
     * vertical LinearLayoutManager. The parameter shadows the field of the same name, and when
     * called from leaderLeagueResponse both refer to one list. A null or empty list leaves the
     * RecyclerView as it was.
     */
    private void populatePrizesLeaderboard(List<GlobalLeaderboard> prizesLeaderboardList) {
        if (prizesLeaderboardList != null && prizesLeaderboardList.size() > 0) {

            expandableLeaderboardAdapter = new LeaderboardNewAdapter(prizesLeaderboardList, getActivity());
            leader_recycler_view.setAdapter(expandableLeaderboardAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

            leader_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife routes clicks on all three podium layouts here. The tapped layout arrives as
     * view and is the only thing that tells the three apart.
     */
    @OnClick({R.id.first_winner_layout, R.id.second_winner_layout, R.id.third_winner_layout})
    public void second_winner_layout(View view) {
        // Clicks on the top three layouts currently trigger no action.
        view.getId();
    }

    /**
     * Shows a dialog with one entry's step, outdoor, bonus and total points, each converted with
     * intValue() and formatted by Constant.getFormatedAmount. The window background is made
     * transparent so only the inflated layout's own background shows. The dialog closes on back or
     * on a touch outside it.
     */
    private void openTopThreeDialog(GlobalLeaderboard globalLeaderboard) {

        // requireNonNull throws if the fragment has no activity, so this runs correctly only while
        // the fragment is attached.
        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        LayoutInflater factory = getLayoutInflater();
        // No parent is passed because the AlertDialog provides the window the view is placed in.
        final View dialogView = factory.inflate(R.layout.top_three_dialog, null);
        builder.setView(dialogView);

        AutofitTextView league_steps = (AutofitTextView) dialogView.findViewById(R.id.league_steps);
        AutofitTextView outdoor_points = (AutofitTextView) dialogView.findViewById(R.id.outdoor_points);
        AutofitTextView bonus_points = (AutofitTextView) dialogView.findViewById(R.id.bonus_points);
        AutofitTextView total_points = (AutofitTextView) dialogView.findViewById(R.id.total_points);
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getSteppoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getOutdoorpoint().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getBonuspoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getLeaguetotalpoint().intValue())));
        final AlertDialog alertDialog = builder.create();

        alertDialog.setCancelable(true);
        // getWindow() returns a window once create() has run; requireNonNull turns an unexpected
        // null into an immediate exception.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

    }
}
