/*
 * Shows the user's restaurants in a two-column grid, each with the loyalty offer that matches
 * their visit count. On creation it checks connectivity and sends an asynchronous Retrofit list
 * request. The callback parses the JSON with Gson and hands it to loyaltyListResponse. That method
 * checks the status and data, then passes them to addHotels, which pairs each restaurant with its
 * visit record to pick an offer. The adapter built there calls back into openPOI when an item is
 * chosen, and both back paths finish with a slide animation.
 */
package com.mitano.restaurants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackOpenPOI;
import com.mitano.loyalty.LoyaltyMainScreenAdapterNew;
import com.mitano.loyalty.LoyaltyPOIActivity;
import com.mitano.model.loyaltylist.LoyaltyListData;
import com.mitano.model.loyaltylist.LoyaltyListMainResponse;
import com.mitano.model.loyaltylist.LoyaltyListRequest;
import com.mitano.model.loyaltylist.LoyaltyMaroofData;
import com.mitano.model.loyaltylist.NextOfferArrayList;
import com.mitano.model.loyaltylist.RestaurantUserVisit;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallbackOpenPOI so the grid adapter can hand a chosen entry back to openPOI.
 */
public class RestaurantsListActivity extends BaseActivity implements CallbackOpenPOI {

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.hotels_recycler_view)
    RecyclerView hotels_recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurants_list);

        // Binding must happen before header_text is used on the next line, or the field would
        // still be null.
        ButterKnife.bind(this);
        header_text.setText("Restaurants");

        // When offline no request is sent, so the grid is never filled by this code.
        if (isNetworkConnected()) {
            addListOfRestaurantsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
        }

    }

    /**
     * Only the back view is wired to this handler, so it mirrors onBackPressed.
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
     * Shows the loading indicator, builds the request from stored user data and sends it without
     * blocking; every result arrives in the callback below.
     */
    private void addListOfRestaurantsWS() {
        showLoading("");

        LoyaltyListRequest loyaltyListRequest = new LoyaltyListRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        // If reading stored values fails, the trace is printed and the request is still sent with
        // whatever fields were already set.
        try {
            loyaltyListRequest.setUserid(SharedData.getString(this, "USER_ID"));
            loyaltyListRequest.setImei(SharedData.getString(this, "IMEI"));
            // The coordinates are fixed strings, so every request sends the same position.
            loyaltyListRequest.setLat("22.7544");
            loyaltyListRequest.setLng("75.8577");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiHelper.doListOfRestaurant(loyaltyListRequest);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-200 code or an empty body shows no message; only the loading indicator is
                // hidden.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gsonOrder = new Gson();
                        try {
                            LoyaltyListMainResponse loyaltyListMainResponse = gsonOrder.fromJson(response.body(), LoyaltyListMainResponse.class);
                            loyaltyListResponse(loyaltyListMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs after parsing whether it succeeded or not, so the indicator never stays up
                // after a response.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * Shows the grid only when status is "true" (any case) and the data list is non-empty. A true
     * status with empty data shows nothing and no message.
     */
    private void loyaltyListResponse(LoyaltyListMainResponse loyaltyListMainResponse) {
        try {
            if (loyaltyListMainResponse.getStatus() != null && loyaltyListMainResponse.getStatus().equalsIgnoreCase("true")) {

                if (loyaltyListMainResponse.getData() != null && loyaltyListMainResponse.getData().size() > 0) {
                    addHotels(loyaltyListMainResponse.getData(),loyaltyListMainResponse.getVisit());
                }

            } else {
                // A null status also lands here and shows the server's message.
                vibrate();
                Constant.showErrorToast(loyaltyListMainResponse.getMessage(), RestaurantsListActivity.this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one display entry per restaurant in response order. The entry holds the visit count
     * as a string, the restaurant, the offer text and a short description.
     */
    private void addHotels(List<LoyaltyListData> loyaltyListData, List<RestaurantUserVisit> restaurantUserVisits) {

        List<LoyaltyMaroofData> loyaltyMainScreenDataList = new ArrayList<>();
        if (restaurantUserVisits != null && restaurantUserVisits.size() > 0) {

            // hotelIds keeps the same index as restaurantUserVisits, so a position found in one
            // picks the matching visit record.
            List<String> hotelIds = new ArrayList<>();
            for (int i = 0; i < restaurantUserVisits.size(); i++) {
                hotelIds.add(restaurantUserVisits.get(i).getRestaurantId());
            }

            for (int i = 0; i < loyaltyListData.size(); i++) {
                LoyaltyListData loyaltyMainScreenData = loyaltyListData.get(i);

                String offerText = "", shortDesc = "";
                // Restaurant ids are numbers in the list data but strings in the visit data, hence
                // the conversion before comparing.
                if (hotelIds.contains(String.valueOf(loyaltyMainScreenData.getId()))) {
                    int itemPositions = getItemPos(String.valueOf(loyaltyMainScreenData.getId()), hotelIds);
                    // A visit value that is not an integer throws here. The caller's catch
                    // swallows it, so no grid is shown.
                    int visitCount = Integer.parseInt(restaurantUserVisits.get(itemPositions).getVisit());

                    // Once the visit count reaches the max count, the offer index restarts from the max count
                    if (visitCount >= loyaltyMainScreenData.getMax_count()) {
                        // Offers cycle from the start once the max is reached: with max_count 5,
                        // three offers and 7 visits, the index is (7-5)%3 = 2. With no offers the
                        // text falls back to "Check Offer" and the description stays empty.
                        if (loyaltyMainScreenData.getArrayList() != null && loyaltyMainScreenData.getArrayList().size() > 0) {
                            offerText = loyaltyMainScreenData.getArrayList().get((visitCount - loyaltyMainScreenData.getMax_count()) % loyaltyMainScreenData.getArrayList().size()).getOffer();
                            shortDesc = loyaltyMainScreenData.getArrayList().get((visitCount - loyaltyMainScreenData.getMax_count()) % loyaltyMainScreenData.getArrayList().size()).getDescription();
                        } else {
                            offerText = "Check Offer";
                        }
                    } else {
                        // Below the max the index is the visit count wrapped by the offer count: 4
                        // visits with three offers gives 4%3 = 1.
                        if (loyaltyMainScreenData.getArrayList() != null && loyaltyMainScreenData.getArrayList().size() > 0) {
                            offerText = loyaltyMainScreenData.getArrayList().get(visitCount % loyaltyMainScreenData.getArrayList().size()).getOffer();
                            shortDesc = loyaltyMainScreenData.getArrayList().get(visitCount % loyaltyMainScreenData.getArrayList().size()).getDescription();
                        } else {
                            offerText = "Check Offer";
                        }
                    }

                    loyaltyMainScreenDataList.add(new LoyaltyMaroofData(String.valueOf(visitCount), loyaltyMainScreenData, offerText, shortDesc));

                } else {
                    // A restaurant with no visit record shows its first offer and a visit count of
                    // "0".
                    if (loyaltyMainScreenData.getArrayList() != null && loyaltyMainScreenData.getArrayList().size() > 0) {
                        offerText = loyaltyMainScreenData.getArrayList().get(0).getOffer();
                        shortDesc = loyaltyMainScreenData.getArrayList().get(0).getDescription();
                    } else {
                        offerText = "Check Offer";
                    }
                    loyaltyMainScreenDataList.add(new LoyaltyMaroofData("0", loyaltyMainScreenData, offerText, shortDesc));
                }
            }
        } else {
            // With no visit records at all, every restaurant shows its first offer and "0" visits.
            for (int i = 0; i < loyaltyListData.size(); i++) {
                LoyaltyListData loyaltyMainScreenData = loyaltyListData.get(i);

                String offerText = "", shortDesc = "";
                if (loyaltyMainScreenData.getArrayList() != null && loyaltyMainScreenData.getArrayList().size() > 0) {
                    offerText = loyaltyMainScreenData.getArrayList().get(0).getOffer();
                    shortDesc = loyaltyMainScreenData.getArrayList().get(0).getDescription();
                } else {
                    offerText = "Check Offer";
                }
                loyaltyMainScreenDataList.add(new LoyaltyMaroofData("0", loyaltyMainScreenData, offerText, shortDesc));
            }
        }

        // A new adapter and layout manager are set on each call, replacing any previous list
        // rather than adding to it.
        LoyaltyMainScreenAdapterNew loyaltyAdapter = new LoyaltyMainScreenAdapterNew(loyaltyMainScreenDataList, this);
        loyaltyAdapter.setCallbackOpenPOI(this);
        hotels_recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
        hotels_recycler_view.setAdapter(loyaltyAdapter);
        loyaltyAdapter.notifyDataSetChanged();

        hotels_recycler_view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the index of the first id that matches ignoring case, or -1 if none does. addHotels
     * calls it only after contains succeeded, so there it always finds a match.
     */
    private int getItemPos(String id, List<String> hotelList) {
        int itemPos = -1;
        for (int i = 0; i < hotelList.size(); i++) {
            if (hotelList.get(i).equalsIgnoreCase(id)) {
                itemPos = i;
                break;
            }
        }
        return itemPos;
    }

    /**
     * Passes the chosen entry under the key "POI" to the detail screen and plays the forward
     * slide.
     */
    @Override
    public void openPOI(LoyaltyMaroofData loyaltyPOI) {
        Intent intent = new Intent(this, LoyaltyPOIActivity.class);
        intent.putExtra("POI",loyaltyPOI);
        startActivity(intent);
        slideLeftToRight();
    }
}
