/*
 * Loads one offer from the launching intent in onCreate, copies its image, texts, links, id, price
 * and currency flag into views and fields, and then reacts to taps. A lift on the rating bar sets
 * a whole-star rating, asks for confirmation in a dialog and, on Yes, posts the rating with the
 * stored user id and offer id. The redeem button uses isDiamond to choose the diamond or coin
 * balance request, and that request's response handler compares the first returned balance with
 * itemCoins. When the balance is enough, the handler forwards the offer's details to
 * OffersAddressActivity and closes this screen. The link rows and the website text all go through
 * openURL, using the URL fields filled in onCreate.
 */
package com.mitano.ecommerce;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.ecommerce.model.GetDiamondValueResponse;
import com.mitano.ecommerce.model.OffersData;
import com.mitano.ecommerce.model.RateOfferRequest;
import com.mitano.ecommerce.model.RateOfferResponse;
import com.mitano.model.ecommerce.CheckMitanoCoinsMainResponse;
import com.mitano.model.ecommerce.CheckMitanoCoinsRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.willy.ratingbar.ScaleRatingBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one offer passed in as the serializable extra "OFFER_DETAILS". The user can rate it, open
 * its links and redeem it with coins or diamonds. The address screen opens only when the user's
 * balance is at least the price.
 */
public class OffersDetailsActivity extends BaseActivity {

    /**
     * Rating bar whose value is set by the touch listener in onCreate and read back by rateWS when
     * the user confirms the dialog.
     */
    @BindView(R.id.offer_rate)
    ScaleRatingBar offer_rate;

    @BindView(R.id.offer_image)
    AppCompatImageView offer_image;

    @BindView(R.id.offer_name)
    AppCompatTextView offer_name;

    @BindView(R.id.offer_description)
    AppCompatTextView offer_description;

    @BindView(R.id.about_offer_text)
    AppCompatTextView about_offer_text;

    @BindView(R.id.purchase_instructions_text)
    AppCompatTextView purchase_instructions_text;

    @BindView(R.id.terms_conditions_text)
    AppCompatTextView terms_conditions_text;

    @BindView(R.id.website_text)
    AppCompatTextView website_text;

    @BindView(R.id.open_fb)
    LinearLayout open_fb;

    @BindView(R.id.open_twitter)
    LinearLayout open_twitter;

    @BindView(R.id.open_instagram)
    LinearLayout open_instagram;

    /**
     * Redeem button; onCreate labels it with the price and the word Diamonds or Coins, and a click
     * starts the balance check for that currency.
     */
    @BindView(R.id.buy_plan)
    QButton buy_plan;

    /**
     * Offer read from the intent. It stays null when the extra is missing, and then no view is
     * filled and the fields below keep their defaults.
     */
    OffersData offersData = null;
    /**
     * Link targets copied from the offer in onCreate. The empty-string defaults make openURL show
     * its no-URL toast when no offer was passed.
     */
    String website = "", fbUrl = "", twitterUrl = "", instagramUrl = "";
    /**
     * Offer id sent with a rating and forwarded as the ITEMID extra; 0 when no offer was passed.
     */
    int offerID = 0;
    /**
     * Price in the offer's currency, compared with the fetched balance in both
     * checkDiamondsResponse and checkCoinsResponse.
     */
    double itemCoins = 0;
    /**
     * Only the value 1 selects diamonds, for both the button label and the balance request; any
     * other value, including the default 0, selects coins.
     */
    int isDiamond = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // annotated view in it and throws when a required one is missing.
        setContentView(R.layout.activity_offer_details);

        ButterKnife.bind(OffersDetailsActivity.this);

        // Both checks leave offersData null when the screen is opened without the extra, instead
        // of reading a missing value.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("OFFER_DETAILS")) {
                offersData = (OffersData) intent.getSerializableExtra("OFFER_DETAILS");
            }
        }

        if (offersData != null) {

            offerID = offersData.getId();

            // A null or empty image URL loads the placeholder directly; otherwise the placeholder
            // shows while Glide fetches the remote image.
            if (offersData.getImg() != null && !offersData.getImg().equalsIgnoreCase("")) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.reward_placeholder);
                Glide.with(OffersDetailsActivity.this)
                        .load(offersData.getImg())
                        .apply(options)
                        .into(offer_image);
            } else {
                Glide.with(OffersDetailsActivity.this)
                        .load(R.drawable.reward_placeholder)
                        .into(offer_image);
            }

            offer_name.setText(offersData.getName());
            offer_description.setText(offersData.getDescription());
            about_offer_text.setText(offersData.getAboutOffer());
            purchase_instructions_text.setText(offersData.getPurchaseInstructions());
            terms_conditions_text.setText(offersData.getTermsConditions());

            // These getters may return null; openURL treats null the same as an empty string.
            website = offersData.getWebSite();
            fbUrl = offersData.getFbUrl();
            twitterUrl = offersData.getTwitterUrl();
            instagramUrl = offersData.getInstaUrl();
            // The full price, including any fractional part, is kept for the balance check. The
            // button text below shows the same value.
            itemCoins = offersData.getRedeemPoints().doubleValue();
            // The boxed diamond flag is reduced to an int, so the later checks compare it with 1
            // as a primitive.
            isDiamond = offersData.getDiamond().intValue();

            if (isDiamond == 1) {
                buy_plan.setText("Redeem : " + offersData.getRedeemPoints() + " Diamonds");
            } else {
                buy_plan.setText("Redeem : " + offersData.getRedeemPoints() + " Coins");
            }
        }

        // This listener replaces the bar's own touch handling: it returns true for every event, so
        // the rating comes only from where the finger lifts.
        offer_rate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float touchPositionX = event.getX();
                    float width = offer_rate.getWidth();
                    // Maps the lift position to stars. For a 500-pixel bar and a lift at x = 230,
                    // starsf is 2.3, the cast truncates it to 2, and adding one gives 3, so a lift
                    // inside the n-th fifth of the bar gives n stars.
                    float starsf = (touchPositionX / width) * 5.0f;

                    int starsInt = (int) starsf + 1;
                    offer_rate.setRating(starsInt);

                    // The new rating is already on the bar before the dialog opens; answering No
                    // leaves it shown but never sends it.
                    showRatePopup("Do you want to rate this offer?");
                    // Because the events are consumed, the view no longer manages its pressed
                    // state, so it is set on down and cleared on up or cancel by hand.
                    v.setPressed(false);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setPressed(false);
                }
                return true;
            }
        });
    }

    /**
     * Single handler for every clickable view on this screen; the binding class attaches a
     * listener to each listed view that calls this method.
     */
    @OnClick({R.id.join_back_view, R.id.website_text, R.id.open_fb, R.id.open_twitter,
            R.id.open_instagram, R.id.buy_plan})
    //for handling button click
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                // The back arrow closes the screen the same way as the system back button.
                finish();
                slideRightToLeft();
                break;

            case R.id.open_fb:
                openURL(fbUrl);
                break;

            case R.id.open_instagram:
                openURL(instagramUrl);
                break;

            case R.id.open_twitter:
                openURL(twitterUrl);
                break;

            case R.id.website_text:
                openURL(website);
                break;

            case R.id.buy_plan:

                // Redeeming only warns when offline. The real decision is made when the balance
                // response arrives, so this screen stays open until then.
                if (isDiamond == 1) {
                    if (isNetworkConnected()) {
                        checkMitanoDiamonds();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), OffersDetailsActivity.this);
                    }
                } else {
                    if (isNetworkConnected()) {
                        checkMitanoCoins();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), OffersDetailsActivity.this);
                    }
                }
                break;
        }
    }

    /**
     * Method to handle device native back navigation button click
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Opens the link in an app that handles ACTION_VIEW for it. A null or empty URL only shows a
     * toast, and an exception from startActivity, such as when no app can open the URI, shows the
     * URL incorrect toast.
     */
    private void openURL(String url) {
        if (url != null && !url.equalsIgnoreCase("")) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Constant.showErrorToast("URL incorrect!", OffersDetailsActivity.this);
            }
        } else {
            Constant.showErrorToast("No URL found!", OffersDetailsActivity.this);
        }
    }

    /**
     * Method for displaying the popup for rating the offer item
     *
     * @param message passing the message to show in the popup
     */
    private void showRatePopup(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OffersDetailsActivity.this);
        builder.setMessage(message);
        // With cancelable set to false, only the Yes or No button can close the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.yes),
                (dialog, which) -> {
                    dialog.cancel();

                    // Connectivity is checked when the user confirms, not when the bar is touched.
                    if (isNetworkConnected()) {
                        rateWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.no),
                (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void rateWS() {
        // The bar holds a whole number set by the touch listener, so this string is that number in
        // float form, such as 3.0 for three stars.
        String rating = String.valueOf(offer_rate.getRating());

        // Each showLoading is paired with a hideLoading in both callbacks, so the loader clears on
        // a reply of any code and on a failure.
        showLoading("");

        RateOfferRequest request = new RateOfferRequest();

        ApiHelper apiInterface = ApiClient.getClient(OffersDetailsActivity.this).create(ApiHelper.class);
        // The setters sit inside the try, so a failure reading the stored user id is logged and
        // the request is still sent with whatever fields were set.
        try {
            request.setUserid(SharedData.getString(OffersDetailsActivity.this, "USER_ID"));
            request.setOfferid(String.valueOf(offerID));
            request.setRating(rating);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply arrives as a raw JsonElement and is mapped to RateOfferResponse in onResponse,
        // where a Gson failure is caught and logged.
        Call<JsonElement> call = apiInterface.doOfferRating(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a 200 reply with a body is parsed; any other code just hides the loader and
                // shows no message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            RateOfferResponse rateResponse = gson.fromJson(response.body(), RateOfferResponse.class);
                            ratingDetails(rateResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network or conversion failure hides the loader and shows a generic error text.
                hideLoading();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), OffersDetailsActivity.this.getApplicationContext());
            }
        });
    }

    /**
     * The status arrives as a string and counts as success only when it equals true in any letter
     * case; any other value, including null, shows the server's message as an error.
     */
    private void ratingDetails(RateOfferResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(response.getMessage(), OffersDetailsActivity.this);
            } else {
                vibrate();
                Constant.showErrorToast(response.getMessage(), OffersDetailsActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method for checking the mitano diamonds of the user by calling the check mitano diamonds webservice
     */
    private void checkMitanoDiamonds() {
        // Sends only the user id; the balance comes back in the first data entry and is judged in
        // checkDiamondsResponse.
        showLoading("");

        // The same request type as the coin check is used here, carrying only the user id.
        CheckMitanoCoinsRequest request = new CheckMitanoCoinsRequest();

        ApiHelper apiInterface = ApiClient.getClient(OffersDetailsActivity.this).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(OffersDetailsActivity.this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiInterface.doServerCheckMitanoDiamonds(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Unlike rateWS, the loader is hidden before parsing, and a non-200 code shows the
                // HTTP reason phrase from response.message().
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GetDiamondValueResponse jsonResponse = gson.fromJson(response.body(), GetDiamondValueResponse.class);
                            checkDiamondsResponse(jsonResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), OffersDetailsActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), OffersDetailsActivity.this.getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * Has three outcomes: a true status with at least one entry compares the balance with the
     * price; a true status with no data, or any other status, shows the server message as an
     * error.
     */
    private void checkDiamondsResponse(GetDiamondValueResponse diamondsResponse) {
        try {
            if (diamondsResponse.getStatus() != null && diamondsResponse.getStatus().equalsIgnoreCase("true")) {

                if (diamondsResponse.getData() != null && diamondsResponse.getData().size() > 0) {
                    // Only the first data entry is read; any further entries are ignored.
                    double mitanoDiamond = diamondsResponse.getData().get(0).getDiamondCoin();

                    // A balance equal to the price is accepted. For example, 50 diamonds for a
                    // 50-diamond offer opens the address screen.
                    if (mitanoDiamond >= itemCoins) {
                        // The address screen receives the offer's id, price, currency flag, coupon
                        // code and website as extras, and this screen finishes, so going back from
                        // there does not return here.
                        Intent shippingIntent = new Intent(OffersDetailsActivity.this, OffersAddressActivity.class);
                        shippingIntent.putExtra("ITEMID", offerID);
                        shippingIntent.putExtra("REDEEM_POINTS", offersData.getRedeemPoints());
                        shippingIntent.putExtra("DIAMOND", offersData.getDiamond());
                        shippingIntent.putExtra("COUPON_CODE", offersData.getCouponCode());
                        shippingIntent.putExtra("WEBSITE", offersData.getWebSite());
                        startActivity(shippingIntent);
                        slideLeftToRight();
                        finish();
                    } else {
                        vibrate();
                        Constant.showErrorToast("You have insufficient diamonds to redeem this offer!", OffersDetailsActivity.this);
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(diamondsResponse.getMessage(), OffersDetailsActivity.this);
                }
            } else {
                vibrate();
                Constant.showErrorToast(diamondsResponse.getMessage(), OffersDetailsActivity.this);
            }
        } catch (Exception e) {
            // An exception thrown anywhere above is only logged, so the user sees no toast and
            // stays on this screen.
            e.printStackTrace();
        }
    }

    /**
     * Method for checking the mitano coins of the user by calling the check mitano coins webservice
     */
    private void checkMitanoCoins() {
        // Same flow as checkMitanoDiamonds, but calls the coin endpoint and parses the reply into
        // CheckMitanoCoinsMainResponse.
        showLoading("");

        CheckMitanoCoinsRequest request = new CheckMitanoCoinsRequest();

        ApiHelper apiInterface = ApiClient.getClient(OffersDetailsActivity.this).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(OffersDetailsActivity.this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiInterface.doServerCheckMitanoCoins(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            CheckMitanoCoinsMainResponse jsonResponse = gson.fromJson(response.body(), CheckMitanoCoinsMainResponse.class);
                            checkCoinsResponse(jsonResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), OffersDetailsActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), OffersDetailsActivity.this.getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * Does the same as checkDiamondsResponse but for coins, with the same first-entry,
     * comparison and status-string rules.
     */
    private void checkCoinsResponse(CheckMitanoCoinsMainResponse checkMitanoCoinsMainResponse) {
        try {
            if (checkMitanoCoinsMainResponse.getStatus() != null && checkMitanoCoinsMainResponse.getStatus().equalsIgnoreCase("true")) {

                if (checkMitanoCoinsMainResponse.getData() != null && checkMitanoCoinsMainResponse.getData().size() > 0) {
                    // The coin balance is the getWalkifycoin value of the first data entry.
                    double mitanoCoins = checkMitanoCoinsMainResponse.getData().get(0).getWalkifycoin();

                    // Equality passes here too: a balance of 120 against a price of 120 opens the
                    // address screen, while 119 shows the insufficient-coins toast.
                    if (mitanoCoins >= itemCoins) {
                        // The extras are the same as on the diamond path, only in a different
                        // order, and the keys are what the address screen reads.
                        Intent shippingIntent = new Intent(OffersDetailsActivity.this, OffersAddressActivity.class);
                        shippingIntent.putExtra("ITEMID", offerID);
                        shippingIntent.putExtra("REDEEM_POINTS", offersData.getRedeemPoints());
                        shippingIntent.putExtra("DIAMOND", offersData.getDiamond());
                        shippingIntent.putExtra("WEBSITE", offersData.getWebSite());
                        shippingIntent.putExtra("COUPON_CODE", offersData.getCouponCode());
                        startActivity(shippingIntent);
                        slideLeftToRight();
                        finish();
                    } else {
                        vibrate();
                        Constant.showErrorToast("You have insufficient coins to redeem this offer!", OffersDetailsActivity.this);
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(checkMitanoCoinsMainResponse.getMessage(), OffersDetailsActivity.this);
                }
            } else {
                vibrate();
                Constant.showErrorToast(checkMitanoCoinsMainResponse.getMessage(), OffersDetailsActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
