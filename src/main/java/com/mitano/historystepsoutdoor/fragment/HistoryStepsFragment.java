/*
 * Shows daily point totals. It requests the history with points type "7", sums the points of
 * consecutive entries that share a day label, and lists each day whose total is positive. The
 * request starts from onViewCreated only when a connection exists, and it opens a loading
 * indicator that both Retrofit callbacks close. A 200 reply with a body is parsed by Gson and
 * handed to historyResponse. That method either fills the RecyclerView through HistoryStepsAdapter
 * or shows the no-data panel. Exceptions in parsing or grouping are printed, and the screen stays
 * as it was at that point.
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
 * Sends the same request as the running history fragment. It differs by summing getPoints and
 * keeping only totals above zero.
 */
public class HistoryStepsFragment extends BaseFragment {
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation, because the reply handler later reads both bound fields.
        View view = inflater.inflate(R.layout.fragemnt_history_steps, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Offline, the user gets a vibration and a toast, and no loading indicator is shown.
        if (isNetworkConnected()) {
            historyStepsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void historyStepsWS() {
        // Paired with hideLoading in both onResponse and onFailure.
        showLoading("");
        HistoryStepsOutdoorRequest historyStepsOutdoorRequest = new HistoryStepsOutdoorRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // If reading the stored id fails, neither field in this block is set, and the request
            // is still sent.
            historyStepsOutdoorRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            historyStepsOutdoorRequest.setPointsType("7");
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doHistorySteps(historyStepsOutdoorRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Non-200 replies and empty bodies are ignored, apart from closing the indicator
                // below.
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
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                // The vibration happens even when detached; only the toast waits for isAdded.
                vibrate();
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /**
     * Each row gets the day label, the raw date of the group's last entry, and the summed points.
     * Only totals above zero become rows, so days summing to zero or less vanish.
     */
    private void historyResponse(HistoryStepsOutdoorMainResponse historyStepsOutdoorMainResponse) {
        try {
            if (historyStepsOutdoorMainResponse.getStatus() != null && historyStepsOutdoorMainResponse.getStatus().equalsIgnoreCase("true")) {
                if (historyStepsOutdoorMainResponse.getData() != null && historyStepsOutdoorMainResponse.getData().size() > 0) {
                    List<HistoryStepsViewModel> stepsViewModels = new ArrayList<>();
                    String previousDate = "", currentDate;
                    int points = 0;

                    // Example: labels A, B, B with points 2, 0, 6. k=0 opens A with 2. k=1 meets
                    // B, adds row (A, 2) and opens B with 0. k=2 brings B to 6 and, being last,
                    // adds row (B, 6). After reversal B is shown above A.
                    for (int k = 0; k < historyStepsOutdoorMainResponse.getData().size(); k++) {
                        currentDate = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                        if (previousDate.equalsIgnoreCase("")) {
                            previousDate = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                            points = points + historyStepsOutdoorMainResponse.getData().get(k).getPoints();
                            // Only a one-entry list is finished here, because the loop ends before
                            // the else branch could run.
                            if (historyStepsOutdoorMainResponse.getData().size() == 1 && points > 0) {
                                stepsViewModels.add(new HistoryStepsViewModel(previousDate, historyStepsOutdoorMainResponse.getData().get(0).getDate(), points));
                            }
                        } else {
                            if (currentDate.equalsIgnoreCase(previousDate)) {
                                points = points + historyStepsOutdoorMainResponse.getData().get(k).getPoints();
                            } else {
                                // A day's total is checked only when its label changes or the list
                                // ends.
                                if (points > 0) {
                                    stepsViewModels.add(new HistoryStepsViewModel(previousDate, historyStepsOutdoorMainResponse.getData().get(k - 1).getDate(), points));
                                }
                                previousDate = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                                // The new day's total starts from this entry rather than from the
                                // previous sum.
                                points = historyStepsOutdoorMainResponse.getData().get(k).getPoints();
                            }
                            // Without this check the final day would never be added, since no
                            // later label change closes it.
                            if (k == historyStepsOutdoorMainResponse.getData().size() - 1 && points > 0) {
                                stepsViewModels.add(new HistoryStepsViewModel(previousDate, historyStepsOutdoorMainResponse.getData().get(k).getDate(), points));
                            }
                        }
                    }

                    if (stepsViewModels.size() > 0) {
                        // The last day built is placed at the top of the list.
                        Collections.reverse(stepsViewModels);
                        // Uses HistoryStepsAdapter, as the running fragment does; the outdoor
                        // fragment uses its own adapter.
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
