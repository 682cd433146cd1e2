/*
 * Shows a redeemable product from the "ECOMMERCE" intent extra with an image slider, terms text
 * and a coin or diamond price label, and redeems it after a server balance check. onCreate
 * configures the slider, then, if the extra was present, fills the labels and feeds up to three
 * image URLs to the slider adapter; without the extra it closes the screen. Tapping buy_product
 * chooses the diamond or coin check by getSilverAndGold, posts the stored USER_ID and passes the
 * parsed reply to the matching check*Response method, which compares the first balance entry with
 * itemCoins. A balance that covers the price opens EcommerceAddressActivity with the item id and
 * processing fee and finishes this screen; other outcomes vibrate and show an error toast.
 */
package com.mitano.ecommerce;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.ecommerce.model.GetDiamondValueResponse;
import com.mitano.loyalty.adapter.ImageSliderAdapter;
import com.mitano.loyalty.model.SliderItem;
import com.mitano.model.ecommerce.CheckMitanoCoinsMainResponse;
import com.mitano.model.ecommerce.CheckMitanoCoinsRequest;
import com.mitano.model.ecommerce.EcommerceListData;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EcommerceDetailsActivityNew extends BaseActivity {

    @BindView(R.id.imageSlider)
    SliderView sliderView;

    @BindView(R.id.challenge_name)
    AppCompatTextView challenge_name;

    @BindView(R.id.gold_or_silver_coin)
    AppCompatImageView gold_or_silver_coin;

    @BindView(R.id.item_price)
    AppCompatTextView item_price;

    @BindView(R.id.item_money)
    AppCompatTextView item_money;

    @BindView(R.id.join_challenge_description)
    AppCompatTextView join_challenge_description;

    @BindView(R.id.challenge_rules_text)
    AppCompatTextView challenge_rules_text;

    @BindView(R.id.buy_product)
    QButton buy_product;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /**
     * Created in onCreate and attached to the slider; receives one SliderItem per image URL.
     */
    private ImageSliderAdapter imageSliderAdapter;
    /**
     * Filled once in onCreate; when it stays null the screen finishes there, and the click and
     * response handlers read it directly.
     */
    EcommerceListData ecommerceListData = null;
    /**
     * Price in the item's own currency, used as the threshold in both response checks; 0.0 until
     * the product is read.
     */
    double itemCoins = 0.0;

    /**
     * Product id forwarded as the "ITEMID" extra.
     */
    int itemid = 0;
    /**
     * Holds the non-empty image URLs in order image1, image2, image3; its size decides whether the
     * slider keeps auto-cycling.
     */
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_details);
        ButterKnife.bind(this);

        Intent mainIntent = getIntent();
        // A missing extra leaves ecommerceListData null and leads to the finish branch at the end
        // of onCreate.
        if(mainIntent != null && mainIntent.hasExtra("ECOMMERCE"))
        {
            ecommerceListData = (EcommerceListData)mainIntent.getSerializableExtra("ECOMMERCE");
        }

        // The slider is configured before the data check, so this setup runs even when the screen
        // is about to close.
        imageSliderAdapter = new ImageSliderAdapter(this);
        sliderView.setSliderAdapter(imageSliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.GREEN);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(5); //set scroll delay in seconds
        // Auto-cycling starts on by default and is switched off further down when there is only
        // one image.
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        // Tapping an indicator dot jumps the slider to that page.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                sliderView.setCurrentPagePosition(position);

            }
        });

        if(ecommerceListData != null)
        {
            // doubleValue() keeps any fraction, so a price of 120.7 is checked as 120.7. The price
            // label below shows the same untruncated value.
            itemCoins = ecommerceListData.getRedeemPoints().doubleValue();
            itemid = ecommerceListData.getId();
            challenge_name.setText(ecommerceListData.getProductName());
            join_challenge_description.setText(ecommerceListData.getProDiscription());
            // The shipping charge is labelled as the processing fee and is the same value later
            // sent as "AMOUNT".
            item_money.setText("Processing fees : \u20B9 "+ecommerceListData.getShiping_charge());
            // Any failure while converting the terms only prints a trace and leaves the rules view
            // as it was.
            try {
                // The pattern is a literal backslash, the letter n and a space, turned into a real
                // line break; "Valid once.\n Non-refundable" becomes two lines, while a
                // backslash-n with no space after it stays as text.
                String terms = ecommerceListData.getTerms().replace("\\n ", "\n");
                challenge_rules_text.setText(terms);
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Emptying the list first means the slider receives only this product's images.
            if(stringList != null && stringList.size() > 0)
            {
                stringList.clear();
            }

            // equalsIgnoreCase("") matches only the empty string, so null and empty URLs are
            // skipped but a whitespace-only URL is still added.
            if(ecommerceListData.getImage1() != null && !ecommerceListData.getImage1().equalsIgnoreCase("")){
                stringList.add(ecommerceListData.getImage1());
            }

            if(ecommerceListData.getImage2() != null && !ecommerceListData.getImage2().equalsIgnoreCase("")){
                stringList.add(ecommerceListData.getImage2());
            }

            if(ecommerceListData.getImage3() != null && !ecommerceListData.getImage3().equalsIgnoreCase("")){
                stringList.add(ecommerceListData.getImage3());
            }

            // Each URL becomes a SliderItem with an empty description, added in list order.
            if (stringList != null && stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setDescription("");
                    sliderItem.setImageUrl(stringList.get(i));
                    imageSliderAdapter.addItem(sliderItem);
                }
            }

            // A single image has nothing to cycle to, so auto-cycling is turned off; with zero
            // images the earlier setting stays.
            if(stringList != null && stringList.size() == 1){
                sliderView.setAutoCycle(false);
                sliderView.startAutoCycle();
            }

            // A value of 1 prices the item in diamonds and shows the diamond icon; any other value
            // means mitano coins.
            if(ecommerceListData.getSilverAndGold().intValue() == 1){
                gold_or_silver_coin.setBackgroundResource(R.drawable.ic_diamond);

                // intValue() truncates, so a price of 0.5 also counts as 0 and shows "Coming
                // Soon".
                if(ecommerceListData.getRedeemPoints().intValue() == 0){
                    item_price.setText("Coming Soon");
                }
                else {
                    item_price.setText(String.format("%s Diamonds", ecommerceListData.getRedeemPoints()));
                }
            }
            else{
                // Any value other than 1 shows the coin icon and a "Coins" label.
                gold_or_silver_coin.setBackgroundResource(R.drawable.walkifycoin_icon_new);
                if(ecommerceListData.getRedeemPoints().intValue() == 0){
                    item_price.setText("Coming Soon");
                }
                else {
                    item_price.setText(String.format("%s Coins", ecommerceListData.getRedeemPoints()));
                }
            }
        }
        else{
            finish();
            slideRightToLeft();
        }
    }

    /**
     * One handler for the back view and the buy button, dispatched by view id.
     */
    @OnClick({R.id.join_back_view, R.id.buy_product})
    public void back_view(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.buy_product:
                // Uses the same currency choice as the price label: 1 runs the diamond check,
                // anything else the coin check, and both first need a network connection.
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
            // The user id comes from shared storage; if reading it throws, the trace is printed
            // and the request is still sent.
            checkMitanoCoinsRequest.setUserid(SharedData.getString(this, "USER_ID"));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // enqueue returns at once; the result arrives later in onResponse or onFailure.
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
                            // A body that Gson cannot map to CheckMitanoCoinsMainResponse falls
                            // into the catch below and shows the generic error.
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
                    // For a non-200 code the HTTP status message becomes the toast text.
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
     * Runs on the parsed coin reply; the same three checks as the diamond path decide between
     * opening the address screen and a toast.
     */
    private void checkCoinsResponse(CheckMitanoCoinsMainResponse resp)
    {
        try {
            // The status must be the string "true" in any letter case; otherwise the server's
            // message is shown.
            if (resp.getStatus() != null && resp.getStatus().equalsIgnoreCase("true")) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    // Only the first data entry is read. Example: a balance of 150 against a price
                    // of 120.7 passes, 120 fails, and an equal balance passes.
                    if(resp.getData().get(0).getWalkifycoin() >= itemCoins){
                        Intent mainIntent = new Intent(EcommerceDetailsActivityNew.this, EcommerceAddressActivity.class);
                        mainIntent.putExtra("ITEMID", itemid);
                        mainIntent.putExtra("AMOUNT", ecommerceListData.getShiping_charge());
                        startActivity(mainIntent);
                        slideLeftToRight();
                        // Finishing after the address screen starts keeps this detail screen off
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
     * Same flow as checkMitanoCoins, but against the diamond endpoint, reusing the coin request
     * type.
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
                        Intent mainIntent = new Intent(EcommerceDetailsActivityNew.this, EcommerceAddressActivity.class);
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
            // Any exception while reading the diamond reply is only printed; no toast is shown.
            e.printStackTrace();
        }
    }
}
