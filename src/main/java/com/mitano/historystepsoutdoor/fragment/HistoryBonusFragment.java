/*
 * Fetches the current user's bonus points history from the server and lists it in a RecyclerView,
 * or shows an empty-state panel instead. onCreateView inflates the layout and binds the two view
 * fields. onViewCreated checks the network and starts historyStepsWS, whose asynchronous callback
 * parses the JSON body with Gson and hands it to historyResponse. historyResponse builds one
 * HistoryStepsViewModel per entry, reverses the list, attaches a HistoryBonusAdapter and switches
 * which of the two views is visible. Those bound fields are the only state the methods share, so
 * binding must happen before any response arrives.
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
import com.mitano.historystepsoutdoor.adapter.HistoryBonusAdapter;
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

public class HistoryBonusFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; the inflated layout must hold a RecyclerView
     * with this id, or binding throws.
     */
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragemnt_history_steps, container, false);
        // Binding must follow inflation, because it looks the views up in the inflated tree. It
        // must also come before the request is started in onViewCreated, because the callback
        // writes to these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no connection no request is made, so the list and the empty panel keep the
        // visibility the layout gives them.
        if (isNetworkConnected()) {
            historyStepsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    /***
     * Calls the bonus history API for the current user
     ***/
    private void historyStepsWS() {
        HistoryStepsOutdoorRequest historyStepsRequest = new HistoryStepsOutdoorRequest();

        ApiHelper mApiServices = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            // If the fragment is not attached, requireNonNull throws before either field is set.
            // The catch only logs it, and the request is still sent below.
            historyStepsRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            // The bonus endpoint is sent points type "0"; the cycling and invalid screens send "7"
            // to a different endpoint.
            historyStepsRequest.setPointsType("0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = mApiServices.doHistoryBonus(historyStepsRequest);
        // enqueue returns at once. On Android, Retrofit delivers both callbacks on the main
        // thread, which is why they can touch views directly.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only an HTTP 200 with a body is handled; any other code ends silently, with no
                // toast and no change to the views.
                if (response.code() == 200 && response.body() != null) {
                    Gson gson = new Gson();
                    HistoryStepsOutdoorMainResponse historyMainResponse;
                    try {
                        // Gson maps the raw JsonElement onto the response model. A body that does
                        // not fit throws, is only logged, and leaves the views unchanged.
                        historyMainResponse = gson.fromJson(response.body(), HistoryStepsOutdoorMainResponse.class);
                        historyResponse(historyMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                vibrate();
                // The vibration always happens. The toast needs getResources, which throws once
                // the fragment is detached, so it is guarded by isAdded.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /*** Shows each bonus entry of the response, newest first ***/
    private void historyResponse(HistoryStepsOutdoorMainResponse historyResponse) {
        try {

            // Status is compared as text, ignoring case; a null status or any other value shows
            // the empty panel.
            if (historyResponse.getStatus() != null && historyResponse.getStatus().equalsIgnoreCase("true")) {
                if (historyResponse.getData() != null && historyResponse.getData().size() > 0) {
                    List<HistoryStepsViewModel> historyStepsViewModelList = new ArrayList<>();
                    for (int i = 0; i < historyResponse.getData().size(); i++) {
                        // Each entry gets its own row; nothing is merged by day here. The second
                        // view-model argument is the points type as text, not a raw date as on the
                        // other history screens.
                        String date = Constant.convertJustDate(historyResponse.getData().get(i).getCreatedAt());
                        int count = historyResponse.getData().get(i).getPoints();

                        historyStepsViewModelList.add(new HistoryStepsViewModel(date, String.valueOf(historyResponse.getData().get(i).getPointsType()),
                                count));
                    }

                    if (historyStepsViewModelList.size() > 0) {
                        // Reversing in place makes the last entry of the response the top row.
                        Collections.reverse(historyStepsViewModelList);
                        HistoryBonusAdapter historyStepsAdapter = new HistoryBonusAdapter(historyStepsViewModelList, getActivity());
                        // Each successful response sets a new layout manager and adapter,
                        // replacing any earlier ones.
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
