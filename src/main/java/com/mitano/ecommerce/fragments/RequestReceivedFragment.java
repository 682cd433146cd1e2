/*
 * Fetches the user's ecommerce history records for status value "0" and lists them vertically,
 * with a no-items panel when the reply is not "true" or holds no records. ecomHistoryWS sends the
 * stored user id and that status, and its callback parses an HTTP 200 body with Gson into
 * EcomHistoryMainResponse for ecomHistory. ecomHistory installs a RequestReceivedAdapter through
 * setRecycler_list. ProcessingFragment follows the same steps with status "2".
 */
package com.mitano.ecommerce.fragments;

import android.annotation.SuppressLint;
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
import com.mitano.ecommerce.adapter.RequestReceivedAdapter;
import com.mitano.model.ecommercehistory.EcomHistoryData;
import com.mitano.model.ecommercehistory.EcomHistoryMainResponse;
import com.mitano.model.ecommercehistory.EcomHistoryRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class RequestReceivedFragment extends BaseFragment {

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    @BindView(R.id.no_items)
    LinearLayout no_items;

    RequestReceivedAdapter requestReceivedAdapter = null;

    private View view;

    public RequestReceivedFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_request_received, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loaded once per view creation rather than per resume; without a connection the fragment
        // vibrates and shows the internet_available message and sends nothing.
        if (isNetworkConnected()) {
            ecomHistoryWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available),
                    getActivity());
        }
    }

    /**
     * If the activity is gone, requireNonNull throws before the status is set; the exception is
     * logged and the call is still enqueued.
     */
    private void ecomHistoryWS() {
        EcomHistoryRequest ecomHistoryRequest = new EcomHistoryRequest();

        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            ecomHistoryRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()),
                    "USER_ID"));
            ecomHistoryRequest.setStatus("0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiHelper.doServerEcommerceHistory(ecomHistoryRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Replies other than 200, null bodies and failed calls leave the views as they
                // are; a Gson parse error is only logged.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            EcomHistoryMainResponse response2;
                            Gson gson = new Gson();
                            response2 = gson.fromJson(response.body(), EcomHistoryMainResponse.class);
                            ecomHistory(response2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Status must equal "true" ignoring case and data must contain at least one record for the
     * list to appear; every other case shows no_items.
     */
    private void ecomHistory(EcomHistoryMainResponse response2) {
        try {
            if (response2.getStatus() != null && response2.getStatus().equalsIgnoreCase("true")) {
                if (response2.getData() != null && response2.getData().size() > 0) {
                    setRecycler_list(response2.getData());
                } else {
                    recycler_list.setVisibility(View.GONE);
                    no_items.setVisibility(View.VISIBLE);
                }
            } else {
                recycler_list.setVisibility(View.GONE);
                no_items.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter and layout manager replace any previous ones on each call, and the list
     * becomes visible while no_items is hidden.
     */
    private void setRecycler_list(List<EcomHistoryData> data) {
        requestReceivedAdapter = new RequestReceivedAdapter(data, getActivity());
        recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        recycler_list.setAdapter(requestReceivedAdapter);
        recycler_list.setVisibility(View.VISIBLE);
        no_items.setVisibility(View.GONE);
    }
}
