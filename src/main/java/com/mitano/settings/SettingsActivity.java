/*
 * Shows the settings screen: a fixed list of entries in a RecyclerView, plus back and social-page
 * buttons bound with ButterKnife. The adapter forwards each tapped entry's type string to
 * openSettingsClick. That method matches the string case-insensitively and opens a screen, a web
 * page in WebviewActivity, the store listing or the logout flow, and logs many of these choices
 * through the Facebook AppEventsLogger. Logout asks for confirmation and checks connectivity
 * before calling the server logout endpoint. On any response or failure it clears stored
 * preferences and opens SplashActivity. ShareApp builds a Branch share sheet whose link carries
 * the stored referral code.
 */
package com.mitano.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackSettingsClick;
import com.mitano.faq.FAQActivity;
import com.mitano.historystepsoutdoor.HistoryStepsOutdoorActivity;
import com.mitano.howto.HowToNewActivity;
import com.mitano.incentive.QRCodeIncentiveActivity;
import com.mitano.model.logout.LogoutMainRequest;
import com.mitano.model.logout.LogoutMainResponse;
import com.mitano.refercode.ReferCodeActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.reward.RewardNewActivity;
import com.mitano.splash.SplashActivity;
import com.mitano.subscription.MyPlanActivity;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.mitano.winners.WinnersActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity implements CallbackSettingsClick {
    @BindView(R.id.settings_recycler)
    RecyclerView settings_recycler;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    /**
     * Created in setUpData, where the activity also registers itself as the adapter's click
     * callback.
     */
    SettingListAdapter settingListAdapter = null;
    /**
     * Filled only by setUpData. The adapter reads this same list, so any change needs a notify
     * call on the adapter.
     */
    List<SettingsModel> settingsModelsList = new ArrayList<>();

    @BindView(R.id.open_fb)
    CardView open_fb;

    @BindView(R.id.open_instagram)
    CardView open_instagram;

    @BindView(R.id.open_twitter)
    CardView open_twitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        header_text.setText("Settings");
        settings_recycler.setNestedScrollingEnabled(false);
        // Clearing first makes sure the entries from setUpData are not appended after existing
        // ones.
        if (settingsModelsList != null && settingsModelsList.size() > 0) {
            settingsModelsList.clear();
        }
        setUpData();
    }


    /**
     * A null or empty link shows an error toast. Otherwise the link opens with a VIEW intent, and
     * any exception, such as no app being able to handle it, is caught and reported as an
     * incorrect URL.
     */
    private void openURL(String link) {
        if (link != null && !link.equalsIgnoreCase("")) {
            Intent i = null;
            try {
                i = new Intent("android.intent.action.VIEW", Uri.parse(link));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                Constant.showErrorToast("URL incorrect!", SettingsActivity.this);
            }
        } else {
            Constant.showErrorToast("No URL found!", SettingsActivity.this);
        }
    }

    /**
     * Each entry pairs a label, an icon resource and a type string. openSettingsClick matches the
     * type string, not the label, so a new entry needs a matching branch there. The order of the
     * adds is the order on screen.
     */
    private void setUpData() {

        settingsModelsList.add(new SettingsModel("My Plan", R.drawable.ic_myplan, "subscription"));
        settingsModelsList.add(new SettingsModel("League Rewards", R.drawable.ic_insignia, "rewards"));

        settingsModelsList.add(new SettingsModel("About Us", R.drawable.ic_settings_info, "aboutus"));

        settingsModelsList.add(new SettingsModel("Contact Us", R.drawable.ic_settings_contact, "contactus"));
        settingsModelsList.add(new SettingsModel("Terms & Conditions", R.drawable.ic_terms_and_conditions, "termsandconditions"));
        settingsModelsList.add(new SettingsModel("Privacy Policy", R.drawable.ic_privacy, "privacy"));
        settingsModelsList.add(new SettingsModel( "Refund & Cancellation policy", R.drawable.ic_settings_refund, "refundandcancelltation"));

        settingsModelsList.add(new SettingsModel("Logout", R.drawable.ic_logout, "logout"));


        settingListAdapter = new SettingListAdapter(SettingsActivity.this, settingsModelsList);
        // The callback must be set before any tap arrives, because the adapter drops taps while it
        // has none.
        settingListAdapter.setCallbackSettingsClick(SettingsActivity.this);
        settings_recycler.setLayoutManager(new LinearLayoutManager(SettingsActivity.this, LinearLayoutManager.VERTICAL, false));
        settings_recycler.setAdapter(settingListAdapter);
        settingListAdapter.notifyDataSetChanged();


    }

    /**
     * One handler serves all four bound views and tells them apart by view id. The back view
     * closes the screen with the same animation as the back button.
     */
    @OnClick({R.id.join_back_view, R.id.open_fb, R.id.open_instagram, R.id.open_twitter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();

                break;



            case R.id.open_fb:

               openURL("https://www.facebook.com/exampleapp");

                break;

            case R.id.open_instagram:

                openURL("https://www.instagram.com/exampleapp");

                break;

            case R.id.open_twitter:

                openURL("https://twitter.com/exampleapp");


                break;

        }

    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Tests the type string against each branch in turn, ignoring case, and does nothing when none
     * matches. For example, "privacy" logs ClickOnPrivacyPolicy and then starts WebviewActivity
     * with the page address in the URL_WEBVIEW extra. Branches such as "rate", "refer" and
     * "winners" are handled here even though setUpData adds no entries with those types.
     */
    @Override
    public void openSettingsClick(String settingType) {

        if (settingType.equalsIgnoreCase("contact")) {
            clickWhatsapp();
        } else if (settingType.equalsIgnoreCase("subscription")) {
            facebookAnalytics("ClickOnMyPlan");
            openActivity(SettingsActivity.this, MyPlanActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("howitworks")) {
            clickOnInfoAnalytics();
            openActivity(SettingsActivity.this, HowToNewActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("incentive")) {
            openActivity(getApplicationContext(), QRCodeIncentiveActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("rate")) {
            launchMarket();
        } else if (settingType.equalsIgnoreCase("refer")) {
            openActivity(getApplicationContext(), ReferCodeActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("rewards")) {
            clickOnRewardAnalytics();
            openActivity(getApplicationContext(), RewardNewActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("winners")) {
            openActivity(getApplicationContext(), WinnersActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("history")) {

            Intent intent = new Intent(SettingsActivity.this, HistoryStepsOutdoorActivity.class);
            intent.putExtra("TAB", 0);
            startActivity(intent);

            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("faq")) {
            clickOnInfoAnalytics();
            openActivity(SettingsActivity.this, FAQActivity.class, false, false);
            slideLeftToRight();
        } else if (settingType.equalsIgnoreCase("logout")) {
            logout();
        } else if (settingType.equalsIgnoreCase("privacy")) {
            facebookAnalytics("ClickOnPrivacyPolicy");

            // The page address travels in the URL_WEBVIEW extra, and the web-page branches below
            // follow the same pattern with their own addresses and event names.
            Intent intent = new Intent(SettingsActivity.this, WebviewActivity.class);
            intent.putExtra("URL_WEBVIEW", "https://app.example/privacyandpolicy.html");
            startActivity(intent);

            slideLeftToRight();

        } else if (settingType.equalsIgnoreCase("aboutus")) {
            facebookAnalytics("ClickOnAboutUs");

            Intent intent = new Intent(SettingsActivity.this, WebviewActivity.class);
            intent.putExtra("URL_WEBVIEW", "https://app.example/aboutus.html");
            startActivity(intent);

            slideLeftToRight();

        } else if (settingType.equalsIgnoreCase("contactus")) {
            facebookAnalytics("ClickOnContactUs");

            Intent intent = new Intent(SettingsActivity.this, WebviewActivity.class);
            intent.putExtra("URL_WEBVIEW", "https://app.example/contact_us.html");
            startActivity(intent);

            slideLeftToRight();

        } else if (settingType.equalsIgnoreCase("termsandconditions")) {
            facebookAnalytics("ClickOnTermsAndConditions");

            Intent intent = new Intent(SettingsActivity.this, WebviewActivity.class);
            intent.putExtra("URL_WEBVIEW", "https://app.example/TermsOfUse.html");
            startActivity(intent);

            slideLeftToRight();

        }else if (settingType.equalsIgnoreCase("refundandcancelltation")) {
            facebookAnalytics("ClickOnRefundPolicy");

            Intent intent = new Intent(SettingsActivity.this, WebviewActivity.class);
            intent.putExtra("URL_WEBVIEW", "https://app.example/refundandcancellation.html");
            startActivity(intent);

            slideLeftToRight();

        }

    }

    /**
     * Creates a new logger on each call and logs the event name with no parameters. The two
     * methods below do the same with fixed names.
     */
    public void facebookAnalytics(String event) {
        AppEventsLogger logger = AppEventsLogger.newLogger(SettingsActivity.this);
        logger.logEvent(event);
    }

    public void clickOnInfoAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(SettingsActivity.this);
        logger.logEvent("ClickOnInfo");
    }

    public void clickOnRewardAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(SettingsActivity.this);
        logger.logEvent("ClickOnRewards");
    }

    private void clickWhatsapp() {
        ClickOnWhatsAppChatAnalytics();
        openWhatsapp();
    }

    public void ClickOnWhatsAppChatAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(SettingsActivity.this);
        logger.logEvent("ClickOnWhatsAppChat");
    }

    private void openWhatsapp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses a generic VIEW intent, so the system picks whichever installed app handles the chat
        // link.
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=15550100000"));
        startActivity(intent);
    }

    /**
     * The market scheme needs a store app. Without one, startActivity throws
     * ActivityNotFoundException, which becomes an error toast.
     */
    private void launchMarket() {
        final String packageName = getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException activityNotFound) {
            Constant.showErrorToast("Unable to find market app",SettingsActivity.this);
        }

    }

    /**
     * Builds a Branch universal object for the app and link properties whose stage holds the
     * referral code saved under REFFEREL. It then shows a share sheet that lists three preferred
     * channels first.
     */
    private void ShareApp() {


        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345")
                .setTitle(getResources().getString(R.string.app_name))
                .setContentDescription("Walk and Earn Rewards for your physical and mental health.")
                .setContentImageUrl("http://203.0.113.10:3000/ImagesFiles/ItunesArtwork@2x.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
       String referralcode=SharedData.getString(SettingsActivity.this, "REFFEREL");
        LinkProperties lp = new LinkProperties()
                .setChannel("facebook")
                .setFeature("sharing")
                .addControlParameter("$ios_url", "https://itunes.apple.com/us/app/example-app/id0000000000?ls=1&mt=8")
                .setStage(referralcode)
                .addControlParameter("$android_url", "https://play.google.com/store/apps/details?id=com.mitano&hl=en");


        // Requests a short link with a listener that ignores the result. The link the user
        // actually shares comes back through the share sheet's listener below.
        buo.generateShortUrl(SettingsActivity.this, lp, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
            }
        });
        String shareMessage = "Get 1000 free Points on the Leaderboard when you sign up to " + getResources().getString(R.string.app_name) + " using this link:- ";
        ShareSheetStyle shareSheetStyle = new ShareSheetStyle(SettingsActivity.this, getResources().getString(R.string.app_name), shareMessage)

                .setMoreOptionStyle(getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL);


        buo.showShareSheet(SettingsActivity.this, lp,
                shareSheetStyle, new Branch.BranchLinkShareListener() {

                    @Override
                    public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
                        // Saves the shared link under SHARED_LINK once the share sheet reports a
                        // completed share.
                        SharedData.saveString(getApplicationContext(), "SHARED_LINK", sharedLink);

                    }

                    @Override
                    public void onChannelSelected(String channelName) {
                    }

                    @Override
                    public void onShareLinkDialogLaunched() {

                    }

                    @Override
                    public void onShareLinkDialogDismissed() {


                    }
                });

    }


    /**
     * setCancelable(false) means the dialog closes only through its two buttons. OK goes on to the
     * server logout only when isNetworkConnected reports a connection. Otherwise the phone
     * vibrates, an error toast appears, and nothing is cleared.
     */
    private void logout() {


        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Are you sure you want to logout?");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> {
                    dialog.cancel();

                    if (isNetworkConnected()) {

                        logoutWs();

                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }


                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        if (!alert.isShowing()) {
            alert.show();
        }

    }


    /**
     * Shows a loading indicator and sends the stored user id and IMEI to the logout endpoint
     * asynchronously.
     */
    private void logoutWs() {

        showLoading("");

        LogoutMainRequest request = new LogoutMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(SettingsActivity.this).create(ApiHelper.class);
        try {


            // If USER_ID is missing or not numeric, parseInt throws and the catch only prints the
            // error. The request is still sent, with neither the user id nor the IMEI set here.
            request.setUserid(Integer.parseInt(SharedData.getString(SettingsActivity.this, "USER_ID")));
            request.setImei(SharedData.getString(SettingsActivity.this, "IMEI"));


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Call<JsonElement> call = apiHelper.doServerLogoutApiCall(request);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // The response is not inspected, so any HTTP response, even an error status, leads
                // to the same local logout as a network failure: preferences cleared and
                // SplashActivity opened.
                hideLoading();

                SharedData.clearSharedPreference(getApplicationContext());
                openActivity(getApplicationContext(), SplashActivity.class, false, true);
                slideBottomToTop();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

               hideLoading();
                SharedData.clearSharedPreference(getApplicationContext());
                openActivity(getApplicationContext(), SplashActivity.class, false, true);
                slideBottomToTop();
            }
        });

    }

    /**
     * Counts the logout as successful only when the status string equals "true", ignoring case,
     * and then clears preferences and opens SplashActivity. Any other status shows the server's
     * message. Exceptions, such as a null response, are caught and printed.
     */
    private void logoutResponse(LogoutMainResponse loginResponse) {
        try {
            if (loginResponse.getStatus() != null && loginResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast("Logout successfully", SettingsActivity.this);

                SharedData.clearSharedPreference(SettingsActivity.this);
                openActivity(SettingsActivity.this, SplashActivity.class, false, true);
                slideBottomToTop();
            } else {
                vibrate();
                Constant.showErrorToast(loginResponse.getMsg(), SettingsActivity.this);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
