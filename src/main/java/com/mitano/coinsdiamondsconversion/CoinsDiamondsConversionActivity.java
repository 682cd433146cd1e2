/*
 * Lets the user turn gold coins into diamonds. onCreate asks the server for the current rate and
 * balance through coinsValueWS, and coinsResponse fills in the rate text, the description and both
 * amount fields. While the user types, a TextWatcher recomputes diamonds as coins divided by the
 * rate. Submit runs validation, asks for confirmation in convertApp, and then coinsDiamondWS sends
 * the typed coins and the diamond value shown through convertGoldToDiamondWS. After a successful
 * conversion, convertCoinsResponse reloads the rate and balance; the fields goldCoins, intValue
 * and converterValue carry the server values between these steps.
 */
package com.mitano.coinsdiamondsconversion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.coinsdiamondsconversion.model.ConvertGoldToDiamondRequest;
import com.mitano.coinsdiamondsconversion.model.ConvertGoldToDiamondResponse;
import com.mitano.coinsdiamondsconversion.model.GetCoinsValueResponse;
import com.mitano.model.home.HomeRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.Objects;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinsDiamondsConversionActivity extends BaseActivity {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.et_diamonds)
    AppCompatTextView et_diamonds;

    @BindView(R.id.conversion_text)
    AppCompatTextView conversion_text;

    @BindView(R.id.description_text)
    AppCompatTextView description_text;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.et_coins)
    AppCompatEditText et_coins;

    @BindView(R.id.submit)
    QButton submit;

    /**
     * Balance from the last rate reply, as text, for example "250.0".
     */
    String goldCoins = "";
    /**
     * Whole-number part of goldCoins, for example "250". It stays empty until a rate reply
     * arrives, and it serves both as the upper limit in validation and as the prefilled coin
     * amount.
     */
    String intValue = "";
    /**
     * Coins needed for one diamond, taken from the rate reply and truncated to an int. It is 0
     * until that reply arrives.
     */
    double converterValue = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_to_diamonds);
        ButterKnife.bind(this);
        header_text.setText("Coins To Diamonds");

        // Without a connection no rate is fetched, so intValue stays empty and validation rejects
        // any amount above zero.
        if (isNetworkConnected()) {
            coinsValueWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }


        et_coins.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // An empty field shows 0 diamonds. Otherwise, the diamond value is recomputed only
                // once a non-empty intValue shows that a rate reply has arrived.
                if (!Objects.requireNonNull(et_coins.getText()).toString().equals("")) {
                    int coins = Integer.parseInt(et_coins.getText().toString());
                    if (intValue != null && !intValue.equalsIgnoreCase("")) {
                        int coinsVale = Integer.parseInt(intValue);

                        // Uses double division, so 250 coins at a rate of 100 gives 2.5, shown as
                        // "2.5".
                        double diamonds = coins / converterValue;

                        et_diamonds.setText(String.valueOf(diamonds));
                    }
                } else {
                    et_diamonds.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


        });
    }

    @OnClick({R.id.join_back_view, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                hideKeyboard();
                finish();
                slideRightToLeft();
                break;
            case R.id.submit:
                // Nothing is sent unless the amount passes validation and the user then confirms
                // in the dialog.
                if (validation()) {
                    hideKeyboard();
                    convertApp();
                }
                break;
        }
    }

    private void coinsDiamondWS() {


        // Reads both fields as they are shown, so the diamond amount sent is whatever the
        // TextWatcher or coinsResponse last wrote; it is not recomputed here.
        String coins = Objects.requireNonNull(et_coins.getText()).toString().trim();
        String diamonds = Objects.requireNonNull(et_diamonds.getText()).toString().trim();


        if (isNetworkConnected()) {
            // Every outcome of convertGoldToDiamondWS's callback hides this spinner.
            showLoading("");
            convertGoldToDiamondWS(coins, diamonds);
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
        slideRightToLeft();
    }


    /**
     * Returns true only for a non-empty amount no larger than intValue. For example, with intValue
     * "250", 300 is rejected and 250 passes. Each rejection vibrates and shows an error toast.
     */
    boolean validation() {

        String coins = Objects.requireNonNull(et_coins.getText()).toString().trim();
        // Before any rate reply arrives, intValue is empty, so the limit is 0.
        int coinsEarned = TextUtils.isEmpty(intValue) ? 0 : Integer.parseInt(intValue);

        if (TextUtils.isEmpty(coins)) {
            vibrate();
            Constant.showErrorToast("Please enter coins value", this);
            return false;
        } else if (Integer.parseInt(coins) > coinsEarned) {
            vibrate();
            Constant.showErrorToast("You can not enter more coins value then you earned", this);
            return false;
        }
        return true;
    }

    /**
     * Fetches the rate and balance for the stored USER_ID and IMEI, and shows a spinner that both
     * callbacks hide. A 200 reply with a body is parsed into GetCoinsValueResponse and passed to
     * coinsResponse. A 200 reply with no body does nothing more, and any other code shows the HTTP
     * message in a toast.
     */
    private void coinsValueWS() {

        showLoading("");
        HomeRequest request = new HomeRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        // If reading the stored ids fails, the error is printed and the request is still sent with
        // whatever was set.
        try {
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        apiHelper.doServerGetCoinsValue(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GetCoinsValueResponse responseData = gson.fromJson(response.body(), GetCoinsValueResponse.class);
                            coinsResponse(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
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

    @SuppressLint("SetTextI18n")
    private void coinsResponse(GetCoinsValueResponse responseData) {
        try {
            // Applies a reply whose status equals "true" in any letter case; any other status
            // shows the server message instead.
            if (responseData.getStatus() != null && responseData.getStatus().equalsIgnoreCase("true")) {
                // Set before et_coins.setText below, because that call fires the TextWatcher,
                // which divides by this rate.
                converterValue = responseData.getValue().intValue();
                // The label uses the full value, while converterValue keeps only its integer part.
                conversion_text.setText(responseData.getValue() + " Gold coins" + " --> " + "1 Diamond");
                description_text.setText(responseData.getText());
                goldCoins = String.valueOf(responseData.getGoldCoin());

                if (goldCoins != null && !goldCoins.equalsIgnoreCase("")) {
                    // Splits on the decimal point to keep the whole part, so "250.0" becomes
                    // "250". This becomes both the prefilled amount and the validation limit.
                    StringTokenizer tokens = new StringTokenizer(goldCoins, ".");
                    intValue = tokens.nextToken();
                    et_coins.setText(intValue);
                }

                if (intValue != null && !intValue.equalsIgnoreCase("")) {
                    double coinsVale = Double.parseDouble(intValue);
                    // For the prefilled amount this matches the TextWatcher's result, for example
                    // 250 / 100 = 2.5.
                    double diamonds = coinsVale / converterValue;
                    et_diamonds.setText(String.valueOf(diamonds));
                }


            } else {
                vibrate();
                Constant.showErrorToast(responseData.getMessage(), this);
            }
        } catch (Exception e) {
            // Any exception while applying the reply, including a null responseData, is printed,
            // and any fields already set keep their new values.
            e.printStackTrace();
        }
    }


    /**
     * Sends userid, the gold coin amount and the diamond amount as strings. Its callbacks mirror
     * coinsValueWS: they hide the spinner that coinsDiamondWS showed and pass a parsed
     * ConvertGoldToDiamondResponse to convertCoinsResponse.
     */
    private void convertGoldToDiamondWS(String coins, String diamonds) {

        ConvertGoldToDiamondRequest request = new ConvertGoldToDiamondRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setGoldCoin(coins);
            request.setDiamond(diamonds);
        } catch (Exception e) {
            e.printStackTrace();
        }


        apiHelper.doServerConvertGoldDiamondValue(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            ConvertGoldToDiamondResponse responseData = gson.fromJson(response.body(), ConvertGoldToDiamondResponse.class);
                            convertCoinsResponse(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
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

    private void convertCoinsResponse(ConvertGoldToDiamondResponse responseData) {
        try {
            // On a "true" status, shows the success message and reloads the rate and balance, so
            // the prefilled amount and the limit reflect the new balance.
            if (responseData.getStatus() != null && responseData.getStatus().equalsIgnoreCase("true")) {

                Constant.showSuccessToast(responseData.getMessage(), this);
                if (isNetworkConnected()) {
                    coinsValueWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }

            } else {
                vibrate();
                Constant.showErrorToast(responseData.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for confirmation before converting; only Yes calls coinsDiamondWS.
     */
    private void convertApp() {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("Convert");
            builder.setMessage("Do you agree to convert Coins to Diamonds?");
            builder.setPositiveButton("Yes", (dialog, which) -> {
                dialog.cancel();
                coinsDiamondWS();
            });

            builder.setNegativeButton("No", (dialog, which) -> {
                dialog.cancel();
            });

            AlertDialog alert = builder.create();
            // Neither a touch outside nor the back button closes the dialog, so the user must
            // answer Yes or No.
            alert.setCanceledOnTouchOutside(false);
            alert.setCancelable(false);
            alert.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
