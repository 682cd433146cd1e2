/*
 * Creates a user account, either from a name, email and password form or from a Facebook login,
 * then stores the returned profile in SharedData and opens the next screen. On the form path, the
 * signup button or the keyboard's done action runs validation(), which trims the inputs into
 * fields. RegistrationWS() then posts those fields through Retrofit, and responseCheckRegister()
 * saves the profile and opens BMISignUp. On the Facebook path, the login callback calls
 * RequestData(), which fills the social fields from the Graph profile. fbLoginWS() then posts
 * them, and fbLoginResponse() opens MainNewActivity or BMISignUp depending on whether a weight is
 * stored. Both requests send refreshedToken, the Firebase instance-id token, as the device token.
 */
package com.mitano.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.fblogin.FbloginMainRequest;
import com.mitano.model.fblogin.FbloginMainResponse;
import com.mitano.model.signup.SignMainRequest;
import com.mitano.model.signup.SignUpMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.reward.RewardWebUrl;
import com.mitano.termsconditions.TermsAndConditionWebUrl;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity{

    /**
     * Receives Facebook login results; onActivityResult must forward to it, or the callback
     * registered on login_button is never invoked.
     */
    private CallbackManager callbackManager;

    // Butterknife
    @BindView(R.id.name_tv)
    AppCompatEditText name_tv;
    @BindView(R.id.email_tv)
    AppCompatEditText email_tv;
    @BindView(R.id.password_tv)
    AppCompatEditText password_tv;
    @BindView(R.id.confirm_password_tv)
    AppCompatEditText confirm_password_tv;
    @BindView(R.id.signup_but)
    AppCompatTextView signup_but;
    @BindView(R.id.ic_back)
    AppCompatImageView ic_back;
    @BindView(R.id.condition_tv)
    AppCompatTextView condition_tv;
    @BindView(R.id.checkbox_term)
    CheckBox checkbox_privacy;
    @BindView(R.id.view_password)
    AppCompatImageView view_password;
    @BindView(R.id.confirm_view_password)
    AppCompatImageView confirm_view_password;
    @BindView(R.id.login_button)
    LoginButton login_button;

    // Variable
    String mGender,firstName,lastName,socialName,socialEmail,socialPic,fbid,isLogin,webUrl;
    /**
     * emailStr, password, confirmPass and fullName are written only by validation() and read by
     * RegistrationWS(), so validation must succeed before a registration request is built.
     */
    String emailStr;
    String password;
    String confirmPass;
    String fullName;
    /**
     * Starts empty so that a request sent before Firebase answers carries an empty device token.
     */
    String refreshedToken="";
    /**
     * True while the password is masked; each tap on view_password flips it together with the icon
     * and transformation.
     */
    boolean isView =true;
    boolean isConfirmView =true;
    /**
     * Mirrors checkbox_privacy and is updated only when the checkbox is clicked; validation()
     * refuses to proceed while it is false.
     */
    boolean privacyChecked=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        // Terms page address resolved through ApiClient; it is opened in RewardWebUrl when
        // condition_tv itself is clicked.
        webUrl = ApiClient.serverUrl("http://203.0.113.10/tnc.php");
        try {
            // The token arrives asynchronously, and tying the listener to this activity stops it
            // from being called after the activity is stopped; the token is also saved under
            // REFRESHED_TOKEN.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SignUpActivity.this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    refreshedToken = instanceIdResult.getToken();
                    SharedData.saveString(getApplicationContext() ,"REFRESHED_TOKEN", refreshedToken);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        String termHeader=getResources().getString(R.string.termheader);
        // LinkMovementMethod is what lets the ClickableSpan built by addClickableSpan receive taps
        // inside condition_tv.
        condition_tv.setMovementMethod(LinkMovementMethod.getInstance());
        condition_tv.setText(addClickableSpan(termHeader), TextView.BufferType.SPANNABLE);

        //For fb login
        callbackManager = CallbackManager.Factory.create();
        // Ends any earlier Facebook session so that the login button starts a new login.
        LoginManager.getInstance().logOut();

        // Asks for profile, birthday, email and friends read permissions; the email permission is
        // what lets the Graph response include the email sent to the server.
        login_button.setReadPermissions(Arrays.asList("public_profile", "user_birthday", "email", "user_friends"));

        if(AccessToken.getCurrentAccessToken()!=null){
            RequestData();
        }

        // Callback registration
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Reads the SDK's current token instead of loginResult, since RequestData builds
                // its request from the current token.
                if(AccessToken.getCurrentAccessToken() !=null){
                    RequestData();

                }
            }
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {
                exception.printStackTrace();

            }
        });

        confirm_password_tv.setImeActionLabel("SignUp", EditorInfo.IME_ACTION_DONE);
        // Fires on either a hardware Enter key-down or the IME done action and runs the same steps
        // as the signup button; returning false leaves the event unconsumed.
        confirm_password_tv.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(((keyEvent != null)&&(keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)&&(keyEvent.getAction() == KeyEvent.ACTION_DOWN)) || (actionId == EditorInfo.IME_ACTION_DONE)){

                if(validation()){
                    hideKeyboard();
                    if(isNetworkConnected()){
                        RegistrationWS(); }
                    else{
                        Constant.showErrorToast(getResources().getString(R.string.internet_available),getApplicationContext());

                    }
                }
            }
            return false;
        });
    }

    /**
     * Requests the logged-in user's Graph profile asynchronously; the callback fills the social
     * fields and then calls fbLoginWS only when the network is available.
     */
    private void RequestData() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object,GraphResponse response) {

                // Uses the JSON from the GraphResponse; each key is read only if present, so
                // missing fields keep their previous values, which start as null.
                JSONObject json = response.getJSONObject();
                if(json != null) {
                    try {
                        if (json.has("name")) {
                            socialName = json.getString("name");
                        }
                        if (json.has("email")) {
                            socialEmail = json.getString("email");
                        }

                        if (json.has("first_name")) {
                            firstName = json.getString("first_name");
                        }
                        if (json.has("last_name")) {
                            lastName = json.getString("last_name");
                        }
                        if (json.has("id")) {
                            fbid = json.getString("id");
                        }
                        if (json.has("gender")) {
                            mGender=json.getString("gender");
                        }

                        if (json.has("picture")) {
                            // The picture URL sits under picture.data.url, a shape produced by the
                            // picture.type(large) entry in the requested fields.
                            socialPic = json.getJSONObject("picture").getJSONObject(
                                    "data").getString("url");
                        }

                        // Call for fb login
                        if(isNetworkConnected()){
                            fbLoginWS();
                        }else{
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.internet_available),getApplicationContext());
                        }

                    } catch (Exception e) {
                        // Any JSON error skips fbLoginWS, so no login request is sent and the user
                        // sees no message.
                        try {

                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }
                    }
                }
            }
        });
        Bundle parameters = new Bundle();
        // Selects which profile fields the Graph API returns; a field left out here will never
        // appear in the callback's JSON.
        parameters.putString("fields", "id,name,gender,birthday,cover,link,email,picture.type(large),first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();


        // These lines run right after executeAsync, before the Graph callback, so refreshedToken
        // is updated before fbLoginWS reads it.
        isLogin=SharedData.getString(SignUpActivity.this,"ISLOGIN");

        try {
            refreshedToken = FirebaseInstanceId.getInstance().getToken();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //FBLOGIN
    private void fbLoginWS() {
        // The loading indicator is hidden in both onResponse and onFailure, so every finished call
        // clears it.
        showLoading("");
        FbloginMainRequest fbloginMainRequest = new FbloginMainRequest();


        ApiHelper apiHelper = ApiClient.getClient(SignUpActivity.this).create(ApiHelper.class);
        // A failing setter is only logged, and the request is still sent with whatever fields were
        // set before it.
        try {
            fbloginMainRequest.setEmail(socialEmail);
            // Sends the stored REFFEREL value, or an empty string when none is stored.
            if(SharedData.getString(SignUpActivity.this,"REFFEREL") != null){
                fbloginMainRequest.setReferralCode(SharedData.getString(SignUpActivity.this,"REFFEREL"));
            }
            else {
                fbloginMainRequest.setReferralCode("");
            }
            fbloginMainRequest.setDeviceToken(refreshedToken);
            fbloginMainRequest.setDeviceType("Android");

            fbloginMainRequest.setImei(SharedData.getString(SignUpActivity.this,"IMEI"));

            fbloginMainRequest.setName(socialName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> fbLoginRequestCall = apiHelper.doServerFbLoginApiCall(fbloginMainRequest);
        fbLoginRequestCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 is parsed; a 200 with an empty body does nothing further, and any
                // other code shows the response message.
                int code = response.code();
                if (code == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // Gson maps the raw JsonElement onto FbloginMainResponse; a mapping
                            // error is only logged.
                            FbloginMainResponse fbloginMainResponse = gson.fromJson(response.body(), FbloginMainResponse.class);
                          fbLoginResponse(fbloginMainResponse);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(),getApplicationContext());

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),getApplicationContext());
                hideLoading();
                vibrate();
            }
        });

    }

    //Response fb login
    private void fbLoginResponse(FbloginMainResponse fbloginMainResponse) {

        try {
            // status is a string compared to "true" ignoring case; null or any other value shows
            // the server's msg instead.
            if (fbloginMainResponse.getStatus() != null && fbloginMainResponse.getStatus().equalsIgnoreCase("true")) {

                SharedData.saveString(SignUpActivity.this,"EMAIL",fbloginMainResponse.getResponse().getEmail());

                SharedData.saveString(SignUpActivity.this,"USER_ID",String.valueOf(fbloginMainResponse.getResponse().getId()));

                SharedData.saveString(SignUpActivity.this,"PROFILE_GENDER",fbloginMainResponse.getResponse().getGender());

                SharedData.saveString(SignUpActivity.this,"PHONE_NUMBER",fbloginMainResponse.getResponse().getPhone());

                SharedData.saveString(SignUpActivity.this,"USERNAME",fbloginMainResponse.getResponse().getName());

                // The same height value is stored under both PROFILE_HEIGHT and CAL_HEIGHT.
                SharedData.saveString(SignUpActivity.this,"PROFILE_HEIGHT",fbloginMainResponse.getResponse().getHeightFitInc());

                SharedData.saveString(SignUpActivity.this,"CAL_HEIGHT",fbloginMainResponse.getResponse().getHeightFitInc());

                SharedData.saveString(SignUpActivity.this,"PROFILE_WEIGHT",fbloginMainResponse.getResponse().getWeightKg());

                // Replaces REFFEREL with the referral code returned for this user, which later
                // requests read as their referral code.
                SharedData.saveString(SignUpActivity.this,"REFFEREL",fbloginMainResponse.getResponse().getReferralCode());

                SharedData.saveString(SignUpActivity.this,"PARENT_ID",String.valueOf(fbloginMainResponse.getResponse().getParentId()));

                SharedData.saveString(SignUpActivity.this,"DEVICE_TYPE",fbloginMainResponse.getResponse().getDeviceType());

                SharedData.saveString(SignUpActivity.this,"DOB",fbloginMainResponse.getResponse().getDobn());

                SharedData.saveString(SignUpActivity.this,"ORGANISATION_ID",String.valueOf(fbloginMainResponse.getResponse().getOrganisationId()));

                SharedData.saveString(SignUpActivity.this,"ORGANISATION_LOGO",String.valueOf(fbloginMainResponse.getResponse().getOrganisationLogo()));

                SharedData.saveString(SignUpActivity.this,"ORGANISATION_CODE",String.valueOf(fbloginMainResponse.getResponse().getOrganisationCode()));

                SharedData.saveString(SignUpActivity.this,"ORGANISATION_NAME",String.valueOf(fbloginMainResponse.getResponse().getOrganisationName()));


                // Marks the user as logged in only on this Facebook path; responseCheckRegister
                // does not write ISLOGIN.
                SharedData.saveString(SignUpActivity.this,"ISLOGIN","true");

                // A stored weight decides the next screen: a weight of "70" opens MainNewActivity,
                // while null or "" opens BMISignUp to collect it.
                if(fbloginMainResponse.getResponse().getWeightKg() != null && !fbloginMainResponse.getResponse().getWeightKg().equalsIgnoreCase("")){

                    openActivity(SignUpActivity.this,MainNewActivity.class,false,true);
                    slideLeftToRight();
                }
                else{
                    openActivity(SignUpActivity.this,BMISignUp.class,false,true);
                    slideLeftToRight();
                }
            } else {

                Constant.showErrorToast(fbloginMainResponse.getMsg(),SignUpActivity.this);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // On Activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the login activity's result to the SDK, which then calls the FacebookCallback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // OnClick handler
    @OnClick({R.id.ic_back, R.id.condition_tv,R.id.signup_but,R.id.fb_img,R.id.view_password,R.id.confirm_view_password,R.id.checkbox_term})
    public void onClick(View v) {
        // One handler serves every id listed in @OnClick and dispatches on the clicked view's id.
        switch (v.getId()) {

            case R.id.ic_back: {
                finish();
                slideRightToLeft();
                break;
            }
            case R.id.confirm_view_password:{
                // isConfirmView true means the field is masked: the first tap reveals the text and
                // shows the eye icon, and the next tap masks it again.
                if(isConfirmView){
                    isConfirmView=!isConfirmView;
                    confirm_view_password.setImageResource(R.drawable.eye);
                    confirm_password_tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    isConfirmView=!isConfirmView;
                    confirm_view_password.setImageResource(R.drawable.hide);
                    confirm_password_tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Posted so that it runs after the transformation change, putting the cursor back
                // at the end of the text.
                confirm_password_tv.post(() -> confirm_password_tv.setSelection(Objects.requireNonNull(confirm_password_tv.getText()).length()));
                break;
            }

            case R.id.view_password:{
                if(isView){
                    isView=!isView;
                    view_password.setImageResource(R.drawable.eye);
                    password_tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    isView=!isView;
                    view_password.setImageResource(R.drawable.hide);
                    password_tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Same cursor repositioning as the confirm field; requireNonNull throws if the
                // field has no text object.
                password_tv.post(() -> password_tv.setSelection(Objects.requireNonNull(password_tv.getText()).length()));
                break;
            }
            case R.id.signup_but: {

               if(validation()){
                   hideKeyboard();
                   if(isNetworkConnected()){
                          RegistrationWS(); }
                   else{
                       Constant.showErrorToast(getResources().getString(R.string.internet_available),getApplicationContext());

                   }
               }
               break;
            }
            case R.id.fb_img:{
                // Forwards the tap to the SDK's LoginButton, so fb_img starts the same login flow
                // and callback.
                login_button.performClick();
                break;
            }



            case R.id.condition_tv:{
                // Opens the terms page from webUrl; taps on the clickable span open
                // TermsAndConditionWebUrl instead.
                Intent i=new Intent(SignUpActivity.this, RewardWebUrl.class);
                i.putExtra("GET_URL",webUrl);
                startActivity(i);
                slideBottomToTop();
                break;}

            case R.id.checkbox_term:{
                // Copies the checkbox state after each click, so privacyChecked always matches the
                // box when validation runs.
                if (checkbox_privacy.isChecked()) {
                    privacyChecked=true;
                }
                else{
                    privacyChecked=false;
                }

                break;}

        }
    }


    @Override
    public void onBackPressed() {
        // Closes the screen with the same slide animation as the back icon.
        finish();
        slideRightToLeft();

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast, vibrates and
     * returns false. Inputs are trimmed first, so a name of "  " counts as empty and passwords "
     * abc" and "abc" match.
     */
    private boolean validation(){
        fullName = Objects.requireNonNull(name_tv.getText()).toString().trim();
        emailStr = Objects.requireNonNull(email_tv.getText()).toString().trim();
        password = Objects.requireNonNull(password_tv.getText()).toString().trim();
        confirmPass = Objects.requireNonNull(confirm_password_tv.getText()).toString().trim();
        if(TextUtils.isEmpty(fullName)) {

            Constant.showErrorToast(getResources().getString(R.string.enter_full_name),this);
            vibrate();
            return false;

        }else if(TextUtils.isEmpty(emailStr)) {

            Constant.showErrorToast(getResources().getString(R.string.enter_email),this);
            vibrate();
            return false;

        }else if(!Constant.isValidEmailID(emailStr)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_valid_email),this);
            vibrate();
            return false;

        }else if(TextUtils.isEmpty(password)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_password),this);
            vibrate();
            return false;

        }else if(TextUtils.isEmpty(confirmPass)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_confirm_password),this);
            vibrate();
            return false;

        } else if(!confirmPass.equals(password)){
            Constant.showErrorToast(getResources().getString(R.string.password_mismatch),this);
            vibrate();
            return false;

        }else if(!privacyChecked){
            Constant.showErrorToast(getResources().getString(R.string.read_terms_conditions), this);
            vibrate();
            return false;
        }



        else {
            return true;
        }

    }

    //Register API CAll
    private void RegistrationWS() {
        // Builds the request from the fields set by validation(); the loading indicator is hidden
        // in both outcomes.
        showLoading("");
        SignMainRequest mainRequest=new SignMainRequest();

        ApiHelper apiHelper = ApiClient.getClient(SignUpActivity.this).create(ApiHelper.class);
        try {
            mainRequest.setEmail(emailStr);
            if(SharedData.getString(SignUpActivity.this,"REFFEREL") != null){
                mainRequest.setReferralCode(SharedData.getString(SignUpActivity.this,"REFFEREL"));
            }
            else {
                mainRequest.setReferralCode("");
            }
            mainRequest.setName(fullName);
            mainRequest.setDeviceType("Android");
            // Holds "" if the Firebase token has not arrived yet, because it comes from an
            // asynchronous listener.
            mainRequest.setDeviceToken(refreshedToken);
            mainRequest.setImei(SharedData.getString(SignUpActivity.this,"IMEI"));
            // Sends the trimmed password, the same value that validation() compared with the
            // confirmation.
            mainRequest.setPassword(password);


        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonElement> responseCall = apiHelper.doServerRegisterApiCall( mainRequest);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                int code = response.code();
                // Handles responses like fbLoginWS: only HTTP 200 with a body is parsed, and other
                // codes show the HTTP message.
                if (code == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();

                        try {

                            SignUpMainResponse registerMainResponse = gson.fromJson(response.body(), SignUpMainResponse.class);
                            responseCheckRegister(registerMainResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(),getApplicationContext());

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    //Response register
    private void responseCheckRegister(SignUpMainResponse singInMainResponse) {

        try {
            // Success again requires a status string equal to "true" ignoring case; otherwise the
            // server's msg is shown with a vibration.
            if (singInMainResponse.getStatus() != null && singInMainResponse.getStatus().equalsIgnoreCase("true")) {

                SharedData.saveString(SignUpActivity.this,"EMAIL",singInMainResponse.getResponse().getEmail());

                SharedData.saveString(SignUpActivity.this,"USER_ID",String.valueOf(singInMainResponse.getResponse().getId()));

                SharedData.saveString(SignUpActivity.this,"PROFILE_GENDER",singInMainResponse.getResponse().getGender());

                SharedData.saveString(SignUpActivity.this,"PHONE_NUMBER",singInMainResponse.getResponse().getPhone());

                SharedData.saveString(SignUpActivity.this,"USERNAME",singInMainResponse.getResponse().getName());

                SharedData.saveString(SignUpActivity.this,"PROFILE_HEIGHT",singInMainResponse.getResponse().getHeightFitInc());

                SharedData.saveString(SignUpActivity.this,"CAL_HEIGHT",singInMainResponse.getResponse().getHeightFitInc());

                SharedData.saveString(SignUpActivity.this,"PROFILE_WEIGHT",singInMainResponse.getResponse().getWeightKg());

                SharedData.saveString(SignUpActivity.this,"REFFEREL",singInMainResponse.getResponse().getReferralCode());

                SharedData.saveString(SignUpActivity.this,"PARENT_ID",String.valueOf(singInMainResponse.getResponse().getParentId()));

                SharedData.saveString(SignUpActivity.this,"DEVICE_TYPE",singInMainResponse.getResponse().getDeviceType());

                SharedData.saveString(SignUpActivity.this,"DOB",singInMainResponse.getResponse().getDobn());

                // Unlike fbLoginResponse, this path saves no organisation logo, code or name and
                // no ISLOGIN flag.
                SharedData.saveString(SignUpActivity.this,"ORGANISATION_ID",String.valueOf(singInMainResponse.getResponse().getOrganisationId()));


                // A successful registration always continues to BMISignUp, with no check on the
                // stored weight.
                openActivity(SignUpActivity.this,BMISignUp.class,false,true);
                slideLeftToRight();
            } else {
                vibrate();
                Constant.showErrorToast(singInMainResponse.getMsg(),SignUpActivity.this);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // Clickable span
    private SpannableStringBuilder addClickableSpan(String text) {
        // Makes each run from "Te" to the next "ons" clickable; for example, in "Accept Terms and
        // Conditions", "Te" is at 7 and "ons" at 24, so the span covers 7 to 27, which is "Terms
        // and Conditions".
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int startIndexOfLink = text.indexOf("Te");
        while (startIndexOfLink != -1) {
            int endIndexOfLink = text.indexOf("ons", startIndexOfLink) + 3;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    // Opens the terms screen through the application context rather than this
                    // activity.
                    openActivity(getApplicationContext(),TermsAndConditionWebUrl.class,false,false);
                    slideBottomToTop();
                }
            }, startIndexOfLink, endIndexOfLink, 0);
            // Searching again from the end of the last span lets every occurrence get its own
            // span, and the loop stops when indexOf returns -1.
            startIndexOfLink = text.indexOf("Te",
                    endIndexOfLink);
        }

        return ssb;
    }

}
