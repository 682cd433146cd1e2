/*
 * Requests the history with points type "7" and shows the running value summed per day, one row
 * per day. onViewCreated checks the network and starts the request, which opens a loading
 * indicator that both callbacks close. A parsed 200 reply goes to historyResponse. It groups
 * consecutive entries whose dates give the same convertJustDate label, keeps groups with a nonzero
 * sum, and then fills the RecyclerView or shows the no-data panel. Errors in parsing or grouping
 * are only printed.
 */
package com.mitano.historystepsoutdoor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.historystepsoutdoor.adapter.HistoryStepsAdapter;
import com.mitano.historystepsoutdoor.model.HistoryStepsViewModel;
import com.mitano.model.historystepsoutdoor.HistoryStepsOutdoorMainResponse;
import com.mitano.model.historystepsoutdoor.HistoryStepsOutdoorRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shares its layout, view ids and request type with the steps history fragment. It sums getRunning
 * instead of getPoints.
 */
public class HistoryRunningFragment extends BaseFragment {
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragemnt_history_steps, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no connection, neither the request nor the loading indicator is started.
        if (isNetworkConnected()) {
            historyStepsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void historyStepsWS() {
        // The indicator opened here is closed in onResponse after handling, whatever the status
        // code, and in onFailure.
        showLoading("");
        HistoryStepsOutdoorRequest historyStepsOutdoorRequest = new HistoryStepsOutdoorRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // If reading the id throws, the catch only logs it, and the request below still goes
            // out.
            historyStepsOutdoorRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            historyStepsOutdoorRequest.setPointsType("7");
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doHistorySteps(historyStepsOutdoorRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            HistoryStepsOutdoorMainResponse historyStepsOutdoorMainResponse = gson.fromJson(response.body(), HistoryStepsOutdoorMainResponse.class);
                            historyResponse(historyStepsOutdoorMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Sits outside the status checks and the try, so the indicator also closes after a
                // non-200 reply or a parse error.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Runs before the isAdded check, so it is called even when the fragment is no
                // longer attached.
                hideLoading();
                vibrate();
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /**
     * Folds entries into day rows. Entries of one day must be next to each other; a day that
     * appears again after another day starts a second row. previousDate holds the label of the
     * open group, and points holds its running sum.
     */
    private void historyResponse(HistoryStepsOutdoorMainResponse historyStepsOutdoorMainResponse) {
        try {
            if (historyStepsOutdoorMainResponse.getStatus() != null && historyStepsOutdoorMainResponse.getStatus().equalsIgnoreCase("true")) {
                if (historyStepsOutdoorMainResponse.getData() != null && historyStepsOutdoorMainResponse.getData().size() > 0) {
                    List<HistoryStepsViewModel> stepsViewModels = new ArrayList<>();
                    // No group is open at first, so the first entry takes the first branch and
                    // opens one.
                    String previousDate = "", currentDate;
                    int points = 0;

                    // Example: labels D1, D1, D2 with running 3, 4, 5. k=0 opens D1 with 3, and
                    // k=1 brings it to 7. At k=2 the label changes, so row (D1, raw date of entry
                    // 1, 7) is added and D2 opens with 5. Since k=2 is the last entry, (D2, raw
                    // date of entry 2, 5) is also added.
                    for (int k = 0; k < historyStepsOutdoorMainResponse.getData().size(); k++) {
                        currentDate = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                        if (previousDate.equalsIgnoreCase("")) {
                            previousDate = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                            points = points + historyStepsOutdoorMainResponse.getData().get(k).getRunning();
                            // With a single entry the else branch is never reached, so its group
                            // must be added here.
                            if (historyStepsOutdoorMainResponse.getData().size() == 1 && points != 0) {
                                stepsViewModels.add(new HistoryStepsViewModel(previousDate, historyStepsOutdoorMainResponse.getData().get(0).getDate(), points));
                            }
                        } else {
                            if (currentDate.equalsIgnoreCase(previousDate)) {
                                points = points + historyStepsOutdoorMainResponse.getData().get(k).getRunning();
                            } else {
                                // The closed group takes the raw date of its last entry, k - 1. A
                                // sum of exactly zero drops the row; negative sums are kept.
                                if (points != 0) {
                                    stepsViewModels.add(new HistoryStepsViewModel(previousDate, historyStepsOutdoorMainResponse.getData().get(k - 1).getDate(), points));
                                }
                                previousDate = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                                // Starts the new day's sum from this entry instead of adding to
                                // the previous total.
                                points = historyStepsOutdoorMainResponse.getData().get(k).getRunning();
                            }
                            // Flushes the open group on the last entry, whether it was just opened
                            // or extended, because no later label change will close it.
                            if (k == historyStepsOutdoorMainResponse.getData().size() - 1 && points != 0) {
                                stepsViewModels.add(new HistoryStepsViewModel(previousDate, historyStepsOutdoorMainResponse.getData().get(k).getDate(), points));
                            }
                        }
                    }

                    if (stepsViewModels.size() > 0) {
                        // The last group built appears first on screen.
                        Collections.reverse(stepsViewModels);
                        HistoryStepsAdapter historyStepsAdapter = new HistoryStepsAdapter(stepsViewModels, getActivity());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        history_recycler_view.setLayoutManager(linearLayoutManager);
                        history_recycler_view.setAdapter(historyStepsAdapter);
                        no_data_found.setVisibility(View.GONE);
                        history_recycler_view.setVisibility(View.VISIBLE);
                    } else {
                        no_data_found.setVisibility(View.VISIBLE);
                        history_recycler_view.setVisibility(View.GONE);
                    }

                } else {
                    no_data_found.setVisibility(View.VISIBLE);
                    history_recycler_view.setVisibility(View.GONE);
                }
            } else {
                no_data_found.setVisibility(View.VISIBLE);
                history_recycler_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
