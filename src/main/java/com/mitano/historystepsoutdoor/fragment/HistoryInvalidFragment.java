/*
 * Fetches the current user's step history with points type 7, adds up the invalid steps of
 * neighbouring entries that share a day, and lists one row for each day whose total is not zero.
 * If no such day exists, an empty-state panel shows instead. onCreateView inflates and binds the
 * views, and onViewCreated checks the network before starting historyStepsWS. That method shows a
 * loading indicator, enqueues the request and, in its callback, passes the parsed body to
 * historyResponse before hiding the indicator. historyResponse carries the open day and its
 * running total across one pass over the entries, then reverses the rows.
 */
package com.mitano.historystepsoutdoor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class HistoryInvalidFragment extends BaseFragment {
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragemnt_history_steps, container, false);
        // The request started in onViewCreated writes to these fields, so they must be bound here
        // first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isNetworkConnected()) {
            historyStepsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    /***
     * Calls the history API for the current user with points type 7
     ***/
    private void historyStepsWS() {
        // Raised before the request; each callback path below calls hideLoading.
        showLoading("");
        HistoryStepsOutdoorRequest historyStepsRequest = new HistoryStepsOutdoorRequest();

        ApiHelper mApiServices = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            historyStepsRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            // This uses the same points type and endpoint as the cycling screen. It differs only
            // in reading invalidSteps from each entry and in leaving out days that sum to zero.
            historyStepsRequest.setPointsType("7");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = mApiServices.doHistorySteps(historyStepsRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-200 code or a null body skips parsing without a toast, but the indicator
                // is still hidden below.
                if (response.code() == 200 && response.body() != null) {
                    Gson gson = new Gson();
                    HistoryStepsOutdoorMainResponse historyMainResponse;
                    try {
                        historyMainResponse = gson.fromJson(response.body(), HistoryStepsOutdoorMainResponse.class);
                        historyResponse(historyMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The indicator is hidden before vibrating. The toast is skipped when detached,
                // because getResources would throw.
                hideLoading();
                vibrate();
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /*** Sums the invalid steps per day and shows the non-zero daily totals, newest first ***/
    private void historyResponse(HistoryStepsOutdoorMainResponse historyResponse) {
        try {

            if (historyResponse.getStatus() != null && historyResponse.getStatus().equalsIgnoreCase("true")) {
                if (historyResponse.getData() != null && historyResponse.getData().size() > 0) {

                    List<HistoryStepsViewModel> historyStepsViewModelList = new ArrayList<>();
                    // These hold the open group: its converted day text and its running sum. The
                    // empty string marks that no group has been opened yet.
                    String previousDate = "";
                    int totalDayCount = 0;

                    for (int i = 0; i < historyResponse.getData().size(); i++) {
                        String date = Constant.convertJustDate(historyResponse.getData().get(i).getDate());

                        // The first entry opens the first group with its own invalid steps.
                        if (previousDate.equalsIgnoreCase("")) {
                            previousDate = Constant.convertJustDate(historyResponse.getData().get(i).getDate());
                            totalDayCount = totalDayCount + historyResponse.getData().get(i).getInvalidSteps();
                            // A lone entry makes a row only if its count is not zero. A lone zero
                            // leaves the list empty, and the empty panel shows below.
                            if (historyResponse.getData().size() == 1 && totalDayCount != 0) {
                                historyStepsViewModelList.add(new HistoryStepsViewModel(previousDate, historyResponse.getData().get(0).getDate(),
                                        totalDayCount));
                            }
                        } else {
                            // An entry merges only with the entry just before it. For dates D1,
                            // D1, D2, D3 with invalid steps 2, 0, 0, 5, D1 sums to 2, D2 to 0 and
                            // is dropped, and D3 to 5. The rows (D1, 2) and (D3, 5) result, and
                            // after the reverse D3 is shown first.
                            if (date.equalsIgnoreCase(previousDate)) {
                                totalDayCount = totalDayCount + historyResponse.getData().get(i).getInvalidSteps();
                            } else {
                                // A finished day is emitted only when its sum is not zero, so
                                // negative sums are kept. Its row uses the raw date of the day's
                                // last entry, i - 1.
                                if (totalDayCount != 0) {
                                    historyStepsViewModelList.add(new HistoryStepsViewModel(previousDate, historyResponse.getData().get(i - 1).getDate(),
                                            totalDayCount));
                                }

                                // The new group starts from this entry's count, replacing the
                                // finished total rather than adding to it.
                                totalDayCount = historyResponse.getData().get(i).getInvalidSteps();
                                previousDate = Constant.convertJustDate(historyResponse.getData().get(i).getDate());
                            }

                            // The final group is never followed by a date change, so it is flushed
                            // at the last index, again only when non-zero.
                            if (i == historyResponse.getData().size() - 1 && totalDayCount != 0) {
                                historyStepsViewModelList.add(new HistoryStepsViewModel(previousDate, historyResponse.getData().get(i).getDate(),
                                        totalDayCount));
                            }
                        }
                    }

                    // Unlike the cycling screen, this list can be empty even when data was
                    // returned, if every day sums to zero; the empty panel then shows.
                    if (historyStepsViewModelList.size() > 0) {
                        Collections.reverse(historyStepsViewModelList);
                        HistoryStepsAdapter historyStepsAdapter = new HistoryStepsAdapter(historyStepsViewModelList, getActivity());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        history_recycler_view.setLayoutManager(mLayoutManager);
                        history_recycler_view.setAdapter(historyStepsAdapter);
                        no_data_found.setVisibility(View.GONE);
                        history_recycler_view.setVisibility(View.VISIBLE);
                    } else {
                        no_data_found.setVisibility(View.VISIBLE);
                        history_recycler_view.setVisibility(View.GONE);
                    }
                } else {
                    // A missing or empty data list, or a status other than "true", shows the empty
                    // panel.
                    no_data_found.setVisibility(View.VISIBLE);
                    history_recycler_view.setVisibility(View.GONE);
                }
            } else {
                no_data_found.setVisibility(View.VISIBLE);
                history_recycler_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception during grouping is only logged, and the views keep their previous
            // visibility.
            e.printStackTrace();
        }
    }
}
