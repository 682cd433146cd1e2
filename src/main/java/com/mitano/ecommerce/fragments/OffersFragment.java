/*
 * Loads the user's offers from the server each time the fragment resumes and shows them in a
 * vertical list, or a no-items panel when there are none. offersWS sends the user id and IMEI
 * stored in SharedData, parses an HTTP 200 reply with Gson and hands it to offersResponse.
 * offersResponse rebuilds the offer list and the ids of offers the reply marks as already claimed.
 * openOffers, registered as the adapter's click callback, checks a tapped offer against those ids
 * before opening the details screen.
 */
package com.mitano.ecommerce.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackClickOffers;
import com.mitano.ecommerce.OffersDetailsActivity;
import com.mitano.ecommerce.adapter.OffersAdapter;
import com.mitano.ecommerce.model.OffersData;
import com.mitano.ecommerce.model.OffersMainResponse;
import com.mitano.model.home.HomeRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class OffersFragment extends BaseFragment implements CallbackClickOffers {


    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    @BindView(R.id.no_items)
    LinearLayout no_items;

    OffersAdapter offersAdapter = null;

    /**
     * Offers currently shown; on each successful load this is reassigned to the list the response
     * returns.
     */
    List<OffersData> offersDataList = new ArrayList<>();

    /**
     * Offer ids taken from the reply's user data; openOffers refuses any offer whose id is in this
     * list.
     */
    List<Integer> ids = new ArrayList<>();

    public OffersFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the details screen reloads the list; when
        // offline nothing is requested and the screen keeps its last state.
        if (isNetworkConnected()) {
            offersWS();
        }
    }

    /**
     * The request is sent asynchronously and its result arrives through the Retrofit callback
     * below; a failed call or a non-200 reply leaves the views as they were.
     */
    @SuppressLint("HardwareIds")
    private void offersWS() {
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        HomeRequest homeRequest = new HomeRequest();

        // Without an activity, requireNonNull throws before either value is set; the exception is
        // only logged and the request is still sent.
        try {
            homeRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()),
                    "USER_ID"));
            homeRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiHelper.doServerCheckOffersApiCall(homeRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Only an HTTP 200 with a successful, non-null body is parsed; a Gson error is
                // caught and logged, so the list stays untouched.
                if (response.code() == 200) {
                    if (response.body() != null && response.isSuccessful()) {
                        try {
                            OffersMainResponse response2;
                            Gson gson = new Gson();
                            response2 = gson.fromJson(response.body(), OffersMainResponse.class);
                            offersResponse(response2);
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
     * The list is shown only when status equals "true" ignoring case and data is non-empty;
     * otherwise no_items is shown and the list hidden, and any exception is logged.
     */
    private void offersResponse(OffersMainResponse response2) {
        try {
            if (response2.getStatus() != null && response2.getStatus().equalsIgnoreCase("true")) {
                if (response2.getData() != null && response2.getData().size() > 0) {
                    // Both lists are cleared first so ids from an earlier load cannot block offers
                    // that are no longer claimed.
                    if (offersDataList != null && offersDataList.size() > 0) {
                        offersDataList.clear();
                    }
                    if (ids != null && ids.size() > 0) {
                        ids.clear();
                    }
                    // Example: user data with offer ids 3 and 7 gives ids [3, 7]; missing or empty
                    // user data leaves ids empty, so every offer can be opened.
                    if (response2.getUserdata() != null && response2.getUserdata().size() > 0) {
                        for (int i = 0; i < response2.getUserdata().size(); i++) {
                            ids.add(response2.getUserdata().get(i).getOfferid());
                        }
                    }

                    offersDataList = response2.getData();
                    offersAdapter = new OffersAdapter(getActivity(), offersDataList, ids);
                    offersAdapter.setCallbackOpenChallenges(this);
                    recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    recycler_list.setAdapter(offersAdapter);
                    no_items.setVisibility(View.GONE);
                    recycler_list.setVisibility(View.VISIBLE);
                } else {
                    no_items.setVisibility(View.VISIBLE);
                    recycler_list.setVisibility(View.GONE);
                }
            } else {
                no_items.setVisibility(View.VISIBLE);
                recycler_list.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The analytics event is logged before the check, so taps on claimed offers are counted too.
     * With ids [3, 7], tapping offer 7 vibrates and shows the already-claimed toast, while offer 5
     * opens OffersDetailsActivity with the offer under the extra key OFFER_DETAILS.
     */
    @Override
    public void openOffers(OffersData offersData) {
        facebookAnalytics("ClickOnOffers");
        if (ids != null && ids.size() > 0) {
            if (ids.contains(offersData.getId())) {
                vibrate();
                Constant.showErrorToast("You already claimed this offer. Please claim another offer!",
                        getActivity());
            } else {
                Intent intent = new Intent(getActivity(), OffersDetailsActivity.class);
                intent.putExtra("OFFER_DETAILS", offersData);
                startActivity(intent);
                slideLeftToRight();
            }
        } else {
            Intent intent = new Intent(getActivity(), OffersDetailsActivity.class);
            intent.putExtra("OFFER_DETAILS", offersData);
            startActivity(intent);
            slideLeftToRight();
        }
    }

    /**
     * Creates a new AppEventsLogger for the current activity on each call and logs the named event
     * without parameters.
     */
    public void facebookAnalytics(String event) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent(event);
    }


}
