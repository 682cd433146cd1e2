/*
 * Shows the user's referral code, refreshes it from the server, and lets the user copy it to the
 * clipboard or share it through a chooser. On create, the code cached in SharedData under
 * "NEW_REFER_KEY" is displayed at once. If the device is connected, a request then fetches the
 * current code, saves it under the same key and updates the text view. The copy and invite
 * handlers read that stored value, not the text view, and show an error toast when it is null or
 * empty.
 */
package com.mitano.refercode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.refercode.model.ReferCodeRequest;
import com.mitano.refercode.model.ReferCodeResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferCodeActivity extends BaseActivity {

    @BindView(R.id.invite_btn)
    AppCompatButton invite_btn;
    @BindView(R.id.referral_code)
    AppCompatTextView referral_code;
    @BindView(R.id.copy_code)
    AppCompatTextView copy_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_code);
        // Binding looks up views in the layout inflated just above, so it has to follow
        // setContentView; the annotated fields are null until then.
        ButterKnife.bind(this);

        String referCode = SharedData.getString(ReferCodeActivity.this, "NEW_REFER_KEY");
        // With no cached code, the view keeps whatever text the layout gives it until the request
        // below succeeds.
        if (referCode != null && !referCode.equalsIgnoreCase("")) {
            referral_code.setText(referCode);
        }

        // When offline, the only feedback is a vibration and a toast, and the cached code, if any,
        // stays on screen.
        if (isNetworkConnected()) referCodeWS();
        else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), ReferCodeActivity.this);
        }
    }

    /**
     * One handler serves both views, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.copy_code, R.id.invite_btn })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_code:
                String copyCode = SharedData.getString(ReferCodeActivity.this, "NEW_REFER_KEY");
                if (copyCode != null && !copyCode.equalsIgnoreCase("")) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text",copyCode);
                    // requireNonNull makes a missing clipboard service throw NullPointerException
                    // rather than fail silently.
                    Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                    Constant.showSuccessToast("Refer code copied successfully", ReferCodeActivity.this);
                } else Constant.showErrorToast("No refer code found!", ReferCodeActivity.this);
                break;

            case R.id.invite_btn:
                String shareCode = SharedData.getString(ReferCodeActivity.this, "NEW_REFER_KEY");
                if (shareCode != null && !shareCode.equalsIgnoreCase(""))
                    shareApp(shareCode);
                else Constant.showErrorToast("No refer code found!", ReferCodeActivity.this);
                break;
        }
    }

    /**
     * Builds a plain-text invite with the stored user name in upper case, or nothing if no name is
     * stored, plus the given code, and lets the user pick the target app from a chooser titled
     * "Share to".
     */
    void shareApp(String referCode) {
        String name = SharedData.getString(ReferCodeActivity.this, "USERNAME");
        Intent emailIntent = new Intent(
                android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                "Invite a friend and both of you will get 1000 points\n" +
                        "----------\n" +
                        (name != null ? name.toUpperCase() : "") + " has invited you to join Mitano!\n" +
                        "----------\n" +
                        "Hey! I'am enjoying Mitano, an app that gives you free rewards, just for Walking. Join me using my code " + referCode +
                        " while you sign up and earn 1000 points.\n\n" +
                        "Android :- \nhttps://play.google.com/store/apps/details?id=com.mitano&hl=en\n\n" +
                        "iOS :- \nhttps://itunes.apple.com/us/app/example-app/idYOUR_APP_ID?ls=1&mt=8");
                startActivity(Intent.createChooser(
                        emailIntent, "Share to"));
    }

    /**
     * Closes the screen and then plays BaseActivity's slide transition instead of the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Shows a loading indicator, posts the stored user id and handles the JSON reply on Retrofit's
     * callback; the indicator is hidden on every response and on failure.
     */
    private void referCodeWS() {
        showLoading("");
        ReferCodeRequest referCodeRequest = new ReferCodeRequest();
        ApiHelper apiHelper = ApiClient.getClient(ReferCodeActivity.this).create(ApiHelper.class);
        // If reading the user id throws, the error is only printed and the request is still sent
        // without a user id.
        try {
            referCodeRequest.setUserid(SharedData.getString(ReferCodeActivity.this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> objectCall = apiHelper.doReferCode(referCodeRequest);
        objectCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only an HTTP 200 with a non-null body is parsed; any other code, or an empty
                // body, just hides the loader and changes nothing on screen.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // The body is parsed into ReferCodeResponse; a parse error is printed
                            // and ignored.
                            ReferCodeResponse referCodeResponse = gson.fromJson(response.body(), ReferCodeResponse.class);
                            referCodeResponse(referCodeResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void referCodeResponse(ReferCodeResponse referCodeResponse) {
        try {
            // A non-empty data field is taken as the code, saved for later copy and share, and
            // displayed; otherwise the server's message is shown as an error toast.
            if (referCodeResponse.getData() != null && !referCodeResponse.getData().equalsIgnoreCase("")) {
                SharedData.saveString(ReferCodeActivity.this, "NEW_REFER_KEY", referCodeResponse.getData());
                referral_code.setText(referCodeResponse.getData());
            } else Constant.showErrorToast(referCodeResponse.getMessage(), ReferCodeActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
