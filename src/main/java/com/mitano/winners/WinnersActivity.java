/*
 * Shows all winners as an expandable list. On creation it checks the network and either requests
 * the winners or shows an error toast. The request is built from stored user values and sent with
 * Retrofit. The JSON response is parsed into WinnersMainResponse, turned into one
 * WinnersExpandedGroup per winner, and handed to a new ExpandableWinnerAdapter. The two lists are
 * shared state that each successful response clears before refilling, and the loading indicator
 * shown by getWinnersWs is hidden in both callbacks.
 */
package com.mitano.winners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.leaderboard.adapter.ExpandableWinnerAdapter;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.winners.WinnerData;
import com.mitano.model.winners.WinnerSubData;
import com.mitano.model.winners.WinnersExpandedGroup;
import com.mitano.model.winners.WinnersMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WinnersActivity extends BaseActivity {
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    private View winnerView;
    /**
     * Replaced by the response's own list when that list is non-empty, so later clears act on the
     * response's list.
     */
    List<WinnerData> winnersLeaderboardList = new ArrayList<>();
    /**
     * Holds one group per winner, in response order, and is passed directly to the adapter.
     */
    List<WinnersExpandedGroup> winnersExpandedGroupList = new ArrayList<>();
    ExpandableWinnerAdapter expandableWinnerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winners);

        // Must run before header_text is used, because it fills the annotated fields.
        ButterKnife.bind(this);
        header_text.setText("All Winners");
        // Without a network no request is made and the list stays empty.
        if (isNetworkConnected()) {
            getWinnersWs();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), WinnersActivity.this);
        }
    }


    /**
     * The back view and the system back button both finish the screen with the same transition.
     */
    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }


    /**
     * Builds the request, sends it asynchronously and passes a parsed body to
     * leaderWinnersResponse. The loading indicator shown here is hidden on every response and on
     * failure.
     */
    private void getWinnersWs() {
        showLoading("");
        LeaderBoardMainRequest leaderBoardMainRequest = new LeaderBoardMainRequest();
        ApiHelper apiService = ApiClient.getClient(WinnersActivity.this).create(ApiHelper.class);

        // A logged-in user, meaning one with a non-empty stored USER_ID, sends the stored
        // ORGANISATION_ID; anyone else sends "0". If reading the stored values throws, the
        // exception is printed and the request is still sent with whatever fields were already
        // set.
        try {

            // for setting organisation id in request
            if (SharedData.getString(WinnersActivity.this, "USER_ID") != null && !SharedData.getString(WinnersActivity.this, "USER_ID").equalsIgnoreCase("")) {
                leaderBoardMainRequest.setOrganisationId(SharedData.getString(WinnersActivity.this, "ORGANISATION_ID"));
            } else {
                leaderBoardMainRequest.setOrganisationId("0");
            }

            leaderBoardMainRequest.setImei(SharedData.getString(WinnersActivity.this, "IMEI"));
            leaderBoardMainRequest.setUserid(SharedData.getString(WinnersActivity.this, "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call3 = apiService.doServerLeaderboardWinnersApiCall(leaderBoardMainRequest);
        call3.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 with a body is parsed. A 200 with no body does nothing, and any
                // other code shows the response message as an error toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        // A body that does not parse, or that fails during handling, is printed
                        // and ignored.
                        try {
                            WinnersMainResponse winnersMainResponse = gson.fromJson(response.body(), WinnersMainResponse.class);
                            leaderWinnersResponse(winnersMainResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());

                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * Acts only when the status equals "true", ignoring case; any other status, including null,
     * changes nothing.
     */
    private void leaderWinnersResponse(WinnersMainResponse winnersMainResponse) {
        try {
            if (winnersMainResponse.getStatus() != null && winnersMainResponse.getStatus().equalsIgnoreCase("true")) {
                // Saved even when the winner list turns out to be empty.
                SharedData.saveString(WinnersActivity.this, "WINNERS_ORGANIZATION_TEXT", winnersMainResponse.getWinnerMsg());

                if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0) {
                    winnersLeaderboardList.clear();
                }

                if (winnersExpandedGroupList != null && winnersExpandedGroupList.size() > 0) {
                    winnersExpandedGroupList.clear();
                }

                // If the response has no winners, the cleared lists stay empty and
                // populateWinnersLeaderboard is not called.
                if (winnersMainResponse.getWinnerList() != null && winnersMainResponse.getWinnerList().size() > 0) {
                    winnersLeaderboardList = winnersMainResponse.getWinnerList();
                }
                if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0) {
                    for (int i = 0; i < winnersLeaderboardList.size(); i++) {
                        List<WinnerSubData> sublist = new ArrayList<>();

                        // winprice and winpricedatewise are comma-separated lists read in step, so
                        // each winprice token is paired with the winpricedatewise token at the
                        // same index. For winprice "a,b" and winpricedatewise "x,y", the sublist
                        // becomes (x,a),(y,b), and after the reverse below it becomes (y,b),(x,a).
                        StringTokenizer tokens = new StringTokenizer(winnersLeaderboardList.get(i).getWinprice(), ",");
                        StringTokenizer tokens2 = new StringTokenizer(winnersLeaderboardList.get(i).getWinpricedatewise(), ",");

                        while (tokens.hasMoreTokens()) {
                            sublist.add(new WinnerSubData(tokens2.nextToken(), tokens.nextToken()));
                        }
                        String firstname = "";

                        // group key: image#####name#####amount#####gender, with a fixed marker when there is no image
                        if (winnersLeaderboardList.get(i).getProfileImg() != null && !winnersLeaderboardList.get(i).getProfileImg().equalsIgnoreCase("")) {
                            firstname = winnersLeaderboardList.get(i).getProfileImg() + "#####" + winnersLeaderboardList.get(i).getName() + "#####" + winnersLeaderboardList.get(i).getAmount() + "#####" + winnersLeaderboardList.get(i).getGender();
                        } else {
                            firstname = "Jorin" + "#####" + winnersLeaderboardList.get(i).getName() + "#####" + winnersLeaderboardList.get(i).getAmount() + "#####" + winnersLeaderboardList.get(i).getGender();
                        }

                        // Reversing puts the last comma-separated entry first within each winner's
                        // group.
                        Collections.reverse(sublist);
                        winnersExpandedGroupList.add(new WinnersExpandedGroup(firstname, sublist));
                    }

                    if (winnersExpandedGroupList != null && winnersExpandedGroupList.size() > 0) {
                        populateWinnersLeaderboard(winnersExpandedGroupList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a new adapter and layout manager on each call, replacing any previous ones rather than
     * notifying the old adapter.
     */
    private void populateWinnersLeaderboard(List<WinnersExpandedGroup> leaderboardList) {
        if (leaderboardList != null && leaderboardList.size() > 0) {
            expandableWinnerAdapter = new ExpandableWinnerAdapter(WinnersActivity.this, leaderboardList);
            leader_recycler_view.setAdapter(expandableWinnerAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
    }


}
