/*
 * Shows one redeemable product passed in the "ECOMMERCE" intent extra and lets the user redeem it
 * once the server confirms their balance. onCreate fills the views and the fields itemCoins and
 * itemid from that extra, or closes the screen when the extra is absent. The redeem tap picks the
 * diamond or coin check; each posts the stored USER_ID and hands the parsed reply to a matching
 * check*Response method. That method compares the first balance entry with itemCoins and, when the
 * balance covers the price, opens EcommerceAddressActivity with the item id and processing fee and
 * closes this screen. Other outcomes vibrate and show an error toast, except a 200 reply with an
 * empty body, which only hides the loader.
 */
package com.mitano.ecommerce;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.ecommerce.model.GetDiamondValueResponse;
import com.mitano.model.ecommerce.CheckMitanoCoinsMainResponse;
import com.mitano.model.ecommerce.CheckMitanoCoinsRequest;
import com.mitano.model.ecommerce.EcommerceListData;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EcommerceDetailsActivity extends BaseActivity {

    @BindView(R.id.background_color)
    AppCompatImageView background_color;

    @BindView(R.id.item_image)
    AppCompatImageView item_image;

    @BindView(R.id.item_name)
    AppCompatTextView item_name;

    @BindView(R.id.item_money)
    AppCompatTextView item_money;

    @BindView(R.id.challenge_description)
    AppCompatTextView challenge_description;

    @BindView(R.id.buy_product)
    AppCompatTextView buy_product;

    @BindView(R.id.redeem_product)
    AppCompatTextView redeem_product;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /**
     * Filled once in onCreate from the intent extra; when it stays null the screen is finished
     * there, and the later handlers read it directly.
     */
    EcommerceListData ecommerceListData = null;
    /**
     * Price in the item's own currency, diamonds or coins, used as the threshold in both response
     * checks; stays 0.0 until onCreate reads the product.
     */
    double itemCoins = 0.0;

    /**
     * Product id forwarded to the address screen as the "ITEMID" extra.
     */
    int itemid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_details);
        ButterKnife.bind(this);

        Intent mainIntent = getIntent();
        // A missing extra leaves ecommerceListData null, which leads to the finish branch below.
        if(mainIntent != null && mainIntent.hasExtra("ECOMMERCE"))
        {
            ecommerceListData = (EcommerceListData)mainIntent.getSerializableExtra("ECOMMERCE");
        }

        if(ecommerceListData != null)
        {
            // doubleValue() keeps any fraction, so a price of 120.7 is checked as 120.7.
            itemCoins = ecommerceListData.getRedeemPoints().doubleValue();
            itemid = ecommerceListData.getId();
            // mutate() gives this view its own copy of the background drawable, so the SRC_ATOP
            // tint built from the product's color string does not spread to other views that share
            // the same drawable.
            background_color.getBackground().mutate().setColorFilter(Color.parseColor(ecommerceListData.getColor()), PorterDuff.Mode.SRC_ATOP);
            item_name.setText(ecommerceListData.getProductName());
            challenge_description.setText(ecommerceListData.getProDiscription());

            Glide.with(this)
                    .load(ecommerceListData.getProImg())
                    .into(item_image);
            // The shipping charge is labelled as the processing fee and is the same value later
            // sent as "AMOUNT".
            item_money.setText("Processing fees : \u20B9 " + ecommerceListData.getShiping_charge());
        }
        else{
            // Without product data there is nothing to show, so the screen closes at once.
            finish();
            slideRightToLeft();
        }
    }


    /**
     * One handler for three views, dispatched by view id.
     */
    @OnClick({R.id.redeem_product, R.id.join_back_view, R.id.buy_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.redeem_product:

                // A value of 1 means the item is priced in diamonds; any other value means mitano
                // coins.
                if(ecommerceListData.getSilverAndGold().intValue() == 1){
                    if (isNetworkConnected()) {
                        checkMitanoDiamonds();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                }
                else{
                    if (isNetworkConnected()) {
                        checkMitanoCoins();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                }
                break;
            // Buying is not sent to the server; the tap only vibrates and shows an info toast.
            case R.id.buy_product:
                vibrate();
                Constant.showInfoToast("You will be able to buy soon.", getApplicationContext());
                break;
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

    private void checkMitanoCoins() {
        // The loader is shown before the request is built; both callbacks hide it.
        showLoading("");
        CheckMitanoCoinsRequest checkMitanoCoinsRequest = new CheckMitanoCoinsRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // The user id comes from shared storage; if reading it throws, the stack trace is
            // printed and the request is still sent.
            checkMitanoCoinsRequest.setUserid(SharedData.getString(this, "USER_ID"));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // enqueue sends the request asynchronously, so the method returns at once and the result
        // arrives later in one of the two callbacks.
        apiHelper.doServerCheckMitanoCoins(checkMitanoCoinsRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Hiding the loader first clears it on every response branch, including a 200 with
                // a null body, which shows nothing else.
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // A body that Gson cannot map to CheckMitanoCoinsMainResponse lands in
                            // the catch below and shows the generic error.
                            CheckMitanoCoinsMainResponse getLoginResponse = gson.fromJson(response.body(), CheckMitanoCoinsMainResponse.class);
                            checkCoinsResponse(getLoginResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                        }
                    }
                }
                else {
                    vibrate();
                    // For a non-200 code the HTTP status message is shown as the toast text.
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    private void checkCoinsResponse(CheckMitanoCoinsMainResponse resp)
    {
        try {
            // The status must be the string "true" in any letter case; any other or null status
            // shows the server's message instead.
            if (resp.getStatus() != null && resp.getStatus().equalsIgnoreCase("true")) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    // Only the first data entry is read. Example: a balance of 150 against a price
                    // of 120.7 passes, 120 fails, and a balance exactly equal to the price passes.
                    if(resp.getData().get(0).getWalkifycoin() >= itemCoins){
                        Intent mainIntent = new Intent(EcommerceDetailsActivity.this, EcommerceAddressActivity.class);
                        mainIntent.putExtra("ITEMID", itemid);
                        mainIntent.putExtra("AMOUNT", ecommerceListData.getShiping_charge());
                        startActivity(mainIntent);
                        slideLeftToRight();
                        // Finishing after starting the address screen keeps this detail screen off
                        // the back stack.
                        finish();
                    }
                    else{
                        vibrate();
                        Constant.showErrorToast("You have insufficient coins to redeem this product!", this);
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(resp.getMessage(), this);
                }
            } else {
                vibrate();
                Constant.showErrorToast(resp.getMessage(), this);
            }

        } catch (Exception e) {
            // Any exception while reading the reply is only printed; no toast is shown.
            e.printStackTrace();
        }
    }


    /**
     * Same flow as checkMitanoCoins, but against the diamond endpoint; the request type is
     * shared.
     */
    private void checkMitanoDiamonds() {
        showLoading("");
        CheckMitanoCoinsRequest checkMitanoCoinsRequest = new CheckMitanoCoinsRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            checkMitanoCoinsRequest.setUserid(SharedData.getString(this, "USER_ID"));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        apiHelper.doServerCheckMitanoDiamonds(checkMitanoCoinsRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GetDiamondValueResponse getDiamondValueResponse = gson.fromJson(response.body(), GetDiamondValueResponse.class);
                            checkDiamondsResponse(getDiamondValueResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                        }
                    }
                }
                else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * Mirrors checkCoinsResponse but compares getDiamondCoin of the first entry; for example 10
     * diamonds against a price of 10 passes, 9 shows the insufficient-diamonds toast.
     */
    private void checkDiamondsResponse(GetDiamondValueResponse resp)
    {
        try {
            if (resp.getStatus() != null && resp.getStatus().equalsIgnoreCase("true")) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    if(resp.getData().get(0).getDiamondCoin() >= itemCoins){
                        Intent mainIntent = new Intent(EcommerceDetailsActivity.this, EcommerceAddressActivity.class);
                        mainIntent.putExtra("ITEMID", itemid);
                        mainIntent.putExtra("AMOUNT", ecommerceListData.getShiping_charge());
                        startActivity(mainIntent);
                        slideLeftToRight();
                        finish();
                    }
                    else{
                        vibrate();
                        Constant.showErrorToast("You have insufficient diamonds to redeem this product!", this);
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(resp.getMessage(), this);
                }
            } else {
                vibrate();
                Constant.showErrorToast(resp.getMessage(), this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
