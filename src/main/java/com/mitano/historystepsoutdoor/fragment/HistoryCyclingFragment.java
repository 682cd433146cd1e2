/*
 * Fetches the current user's step history with points type 7, adds up the cycling steps of
 * neighbouring entries that fall on the same day, and lists one row per day, or shows an
 * empty-state panel. onCreateView inflates and binds the views. onViewCreated checks the network
 * and starts historyStepsWS, which shows a loading indicator, enqueues the request and hides the
 * indicator in either callback. historyResponse walks the entries once, carrying the open day and
 * its running total from one iteration to the next. It then reverses the rows and attaches a
 * HistoryStepsAdapter.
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

public class HistoryCyclingFragment extends BaseFragment {
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragemnt_history_cycling, container, false);
        // Binding here must happen before onViewCreated starts the request, because the callback
        // writes to the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a connection, showLoading is never called, so no hideLoading is needed on this
        // path.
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
        // The indicator is raised before the request, and both onResponse and onFailure pair it
        // with hideLoading.
        showLoading("");
        HistoryStepsOutdoorRequest historyStepsRequest = new HistoryStepsOutdoorRequest();

        ApiHelper mApiServices = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            historyStepsRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            // The invalid-steps screen sends the same points type "7" to the same endpoint; this
            // screen reads cyclingSteps from each entry instead.
            historyStepsRequest.setPointsType("7");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = mApiServices.doHistorySteps(historyStepsRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-200 code or a null body skips parsing. hideLoading below still runs, so
                // every response clears the indicator.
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
                // This runs after historyResponse, so the list is already filled by the time the
                // indicator goes away.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The indicator is cleared first, then the device vibrates; the toast only shows
                // while attached, because getResources throws otherwise.
                hideLoading();
                vibrate();
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /*** Sums the cycling steps per day and shows the daily totals, newest first ***/
    private void historyResponse(HistoryStepsOutdoorMainResponse historyResponse) {
        try {

            if (historyResponse.getStatus() != null && historyResponse.getStatus().equalsIgnoreCase("true")) {
                if (historyResponse.getData() != null && historyResponse.getData().size() > 0) {

                    List<HistoryStepsViewModel> historyStepsViewModelList = new ArrayList<>();
                    // These hold the open group: previousDate is its converted day text and
                    // totalDayCount its sum so far. The empty string means no group has been
                    // opened yet.
                    String previousDate = "";
                    int totalDayCount = 0;

                    for (int i = 0; i < historyResponse.getData().size(); i++) {
                        // Grouping compares the converted strings, so two raw dates that convert
                        // to the same text count as one day.
                        String date = Constant.convertJustDate(historyResponse.getData().get(i).getDate());

                        // The first entry takes this branch and opens the first group with its own
                        // cycling steps.
                        if (previousDate.equalsIgnoreCase("")) {
                            previousDate = Constant.convertJustDate(historyResponse.getData().get(i).getDate());
                            totalDayCount = totalDayCount + historyResponse.getData().get(i).getCyclingSteps();
                            // With a single entry the else branch is never reached, so its row is
                            // emitted here. With two or more entries, the last-index check below
                            // emits the final row instead.
                            if (historyResponse.getData().size() == 1) {
                                historyStepsViewModelList.add(new HistoryStepsViewModel(previousDate, historyResponse.getData().get(0).getDate(),
                                        totalDayCount));
                            }
                        } else {
                            // Only adjacent entries merge, so each day's entries must arrive
                            // together. Dates D1, D1, D2 with cycling steps 5, 3, 4 give rows (D1, 8) and
                            // (D2, 4). Dates D1, D2, D1 give three rows.
                            if (date.equalsIgnoreCase(previousDate)) {
                                totalDayCount = totalDayCount + historyResponse.getData().get(i).getCyclingSteps();
                            } else {
                                // On a date change, the finished day is emitted with the raw date
                                // of its last entry (i - 1). The new day then starts from the
                                // current entry's cycling steps rather than adding to the old total.
                                historyStepsViewModelList.add(new HistoryStepsViewModel(previousDate, historyResponse.getData().get(i - 1).getDate(),
                                        totalDayCount));

                                totalDayCount = historyResponse.getData().get(i).getCyclingSteps();
                                previousDate = Constant.convertJustDate(historyResponse.getData().get(i).getDate());
                            }

                            // The last day is never followed by a date change, so it is flushed
                            // here after its cycling steps are added.
                            if (i == historyResponse.getData().size() - 1) {
                                historyStepsViewModelList.add(new HistoryStepsViewModel(previousDate, historyResponse.getData().get(i).getDate(),
                                        totalDayCount));
                            }
                        }
                    }

                    if (historyStepsViewModelList.size() > 0) {
                        // Rows were built in response order; reversing puts the last day of the
                        // response at the top.
                        Collections.reverse(historyStepsViewModelList);
                        HistoryStepsAdapter historyStepsAdapter = new HistoryStepsAdapter(historyStepsViewModelList, getActivity());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        history_recycler_view.setLayoutManager(mLayoutManager);
                        // Each successful response replaces the layout manager and adapter set by
                        // any earlier one.
                        history_recycler_view.setAdapter(historyStepsAdapter);
                        no_data_found.setVisibility(View.GONE);
                        history_recycler_view.setVisibility(View.VISIBLE);
                    } else {
                        no_data_found.setVisibility(View.VISIBLE);
                        history_recycler_view.setVisibility(View.GONE);
                    }
                } else {
                    // A missing or empty data list shows the empty panel in place of the list, as
                    // does any status other than "true".
                    no_data_found.setVisibility(View.VISIBLE);
                    history_recycler_view.setVisibility(View.GONE);
                }
            } else {
                no_data_found.setVisibility(View.VISIBLE);
                history_recycler_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions raised while grouping or attaching the adapter are only logged, and the
            // views keep their previous visibility.
            e.printStackTrace();
        }
    }
}
