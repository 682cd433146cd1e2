/*
 * Fetches the point history for the user id stored under USER_ID and lists it, one row per entry
 * that earned points. onViewCreated checks the network and sends one request with points type "1".
 * A 200 reply with a body is parsed with Gson and passed to historyResponse, which either fills
 * the RecyclerView or shows the no-data panel. Both view fields are bound in onCreateView, which
 * runs before onViewCreated, so they are set before the reply can arrive. Errors after the network
 * check are only logged, except a failed call, which vibrates and may show a toast.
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
import com.mitano.historystepsoutdoor.adapter.HistoryOutdoorAdapter;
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
 * Uses the same layout and view ids as the running and steps history fragments. It differs from
 * them in its points type and in building one row per entry rather than per day.
 */
public class HistoryOutdoorFragment extends BaseFragment {
    /**
     * After historyResponse finishes without error, exactly one of this list and no_data_found is
     * visible.
     */
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    /**
     * Shown instead of the list when the status is not true, the data is null or empty, or no
     * entry has positive points.
     */
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after inflation fills both fields that the reply handler writes to.
        View view = inflater.inflate(R.layout.fragemnt_history_steps, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent once per view creation. With no connection nothing is fetched and
        // the views keep their layout defaults.
        if (isNetworkConnected()) {
            historyStepsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    /**
     * Retrofit delivers the callbacks on the Android main thread, so the handlers below can touch
     * the views directly.
     */
    private void historyStepsWS() {
        HistoryStepsOutdoorRequest historyStepsOutdoorRequest = new HistoryStepsOutdoorRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // A failure here, such as requireNonNull on a null activity, is only logged. The call
        // below is sent either way, without the fields this block did not set.
        try {
            historyStepsOutdoorRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            historyStepsOutdoorRequest.setPointsType("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doHistorySteps(historyStepsOutdoorRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Any other status code, or an empty body, is dropped without a message and leaves
                // the views as they were.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        // Parsing and handling share one try, so malformed JSON is logged and
                        // nothing on screen changes.
                        try {
                            HistoryStepsOutdoorMainResponse historyStepsOutdoorMainResponse = gson.fromJson(response.body(), HistoryStepsOutdoorMainResponse.class);
                            historyResponse(historyStepsOutdoorMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                vibrate();
                // A page that has left its screen has no resources and shows no message.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /**
     * Builds rows without grouping: entries with 0 or fewer points are skipped. Each row gets the
     * date passed through convertJustDate as its label, plus the raw date. Example: points 0, 5, 3
     * give rows for 5 and 3, and the reversal shows 3 above 5.
     */
    private void historyResponse(HistoryStepsOutdoorMainResponse historyStepsOutdoorMainResponse) {
        try {
            // The status is compared as text, ignoring case, so "TRUE" also counts as success.
            if (historyStepsOutdoorMainResponse.getStatus() != null && historyStepsOutdoorMainResponse.getStatus().equalsIgnoreCase("true")) {
                if (historyStepsOutdoorMainResponse.getData() != null && historyStepsOutdoorMainResponse.getData().size() > 0) {
                    List<HistoryStepsViewModel> stepsViewModels = new ArrayList<>();
                    for (int k = 0; k < historyStepsOutdoorMainResponse.getData().size(); k++) {
                        String message = Constant.convertJustDate(historyStepsOutdoorMainResponse.getData().get(k).getDate());
                        int points = historyStepsOutdoorMainResponse.getData().get(k).getPoints();
                        if (points > 0) {
                            stepsViewModels.add(new HistoryStepsViewModel(message, historyStepsOutdoorMainResponse.getData().get(k).getDate(), points));
                        }
                    }
                    if (stepsViewModels.size() > 0) {
                        // The last entry in the server's list ends up at the top of the screen.
                        Collections.reverse(stepsViewModels);
                        // A new adapter and layout manager are set on every reply instead of
                        // updating an existing adapter.
                        HistoryOutdoorAdapter historyStepsAdapter = new HistoryOutdoorAdapter(stepsViewModels, getActivity());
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
