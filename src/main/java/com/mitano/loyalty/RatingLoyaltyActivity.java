/*
 * Lets the user rate a restaurant on hygiene, cost and taste with three rating bars and send the
 * ratings to the server. onCreate reads the restaurant name from the launching intent. The submit
 * button checks connectivity, then submitRatingWS builds an AddRatingRequest with the stored user
 * id and sends it asynchronously through Retrofit. A successful submission, the back view and the
 * system back button all leave by opening MainNewActivity with a slide animation.
 */
package com.mitano.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.loyalty.model.AddRatingRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.willy.ratingbar.ScaleRatingBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingLoyaltyActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.hygiene_rate)
    ScaleRatingBar hygiene_rate;
    @BindView(R.id.cost_rate)
    ScaleRatingBar cost_rate;
    @BindView(R.id.taste_rate)
    ScaleRatingBar taste_rate;
    /**
     * Keeps its empty default when the intent lacks the extra, and the request then carries an
     * empty restaurant name.
     */
    String poiName = "";
    int poi_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rating_loyalty);
        // Must run after setContentView so the bound views exist.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("poiName")) {
                poiName = intent.getStringExtra("poiName");
                // Read only when poiName is present; otherwise it stays 0.
                poi_id = intent.getIntExtra("poi_id", 0);
            }
        }

    }

    @OnClick({R.id.join_back_view, R.id.submit_rating})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                openActivity(getApplicationContext(), MainNewActivity.class, true, true);
                slideRightToLeft();
                break;
            case R.id.submit_rating:
                if (isNetworkConnected()) {
                    submitRatingWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        openActivity(getApplicationContext(), MainNewActivity.class, true, true);
        slideRightToLeft();
    }

    private void submitRatingWS() {
        // String.valueOf(float) always includes a decimal part: four stars become "4.0" and three
        // and a half become "3.5".
        String hygiene = String.valueOf(hygiene_rate.getRating());
        String cost = String.valueOf(cost_rate.getRating());
        String taste = String.valueOf(taste_rate.getRating());

        // Both callbacks hide this loading indicator, whatever the outcome.
        showLoading("");
        AddRatingRequest request = new AddRatingRequest();
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        // If a setter throws, the stack trace is printed and the request is still sent with the
        // fields set so far.
        try {

            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setRestaurantName(poiName);
            request.setHygieneRating(hygiene);
            request.setCostRating(cost);
            request.setTasteRating(taste);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doLoyaltyRating(request);
        // Retrofit runs the request off the main thread and delivers the callbacks on the Android
        // main thread, so they can touch the UI.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit calls onResponse for any HTTP status, so non-2xx replies show an error
                // and keep the user on this screen.
                hideLoading();
                if (!response.isSuccessful()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                    return;
                }

                openActivity(getApplicationContext(), MainNewActivity.class, true, true);
                slideRightToLeft();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Covers network errors and replies that cannot be converted; the user stays on
                // this screen and can submit again.
                hideLoading();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());

            }
        });
    }

}
