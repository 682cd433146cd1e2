/*
 * Runs a leaderboard screen with four tab buttons (global, organisation, prizes, winners) that
 * share one RecyclerView. Each tab's list comes from a Retrofit call built from values in
 * SharedData. Gson parses the reply into LeaderMainResponse, and a response handler saves the
 * server's message text, stores the list in a field, restyles the tabs and calls a populate method
 * that attaches a new adapter. Tab clicks reuse a stored list when it has entries and fetch only
 * when it is empty, so an empty list field also marks a cache miss. Guests without a USER_ID get a
 * delayed dialog. Members can open OrganisationActivity to join, leave through a confirmation
 * dialog and a join call, or reach support by email or by phone, which goes through the CALL_PHONE
 * permission flow.
 */
package com.mitano.leaderboard;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.leaderboard.LeaderMainResponse;
import com.mitano.model.leaderboard.OrganisationLeaderboard;
import com.mitano.model.leaderboard.WinnersLeaderboard;
import com.mitano.model.organisation.JoinOrganisationMainResponse;
import com.mitano.model.organisation.JoinOrganisationRequest;
import com.mitano.organisation.OrganisationActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the inherited helpers showLoading, hideLoading, vibrate, isNetworkConnected,
 * requestPermissionsAll and the slide transitions, none of which are defined here. Every network
 * reply lands in one of the handler methods below, and those handlers are the only places the four
 * list fields get new contents.
 */
public class LeaderboardActivity extends BaseActivity {

    /**
     * ButterKnife fills these bound view fields inside ButterKnife.bind(this) in onCreate. Until
     * then they are null, so no method that touches them may run earlier.
     */
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbar_title;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    @BindView(R.id.global_tv)
    AppCompatTextView global_tv;
    @BindView(R.id.org_tv)
    AppCompatTextView org_tv;
    @BindView(R.id.price_leaderboard)
    AppCompatTextView price_leaderboard;
    @BindView(R.id.winners_leaderboard)
    AppCompatTextView winners_leaderboard;
    @BindView(R.id.leader_update_tv)
    AppCompatTextView leader_update_tv;
    @BindView(R.id.join_orgnisation_tv)
    AppCompatTextView join_orgnisation_tv;
    @BindView(R.id.leave_orgnisation_tv)
    AppCompatTextView leave_orgnisation_tv;
    @BindView(R.id.join_rel_org)
    RelativeLayout join_rel_org;
    @BindView(R.id.list_org_tv)
    AppCompatTextView list_org_tv;
    @BindView(R.id.rel_org)
    RelativeLayout rel_org;
    @BindView(R.id.call_org_detail)
    AppCompatTextView call_org_detail;
    @BindView(R.id.email_org_detail)
    AppCompatTextView email_org_detail;
    /**
     * A new adapter is built on every populate call, so these fields only hold the adapter most
     * recently attached for each tab.
     */
    LeaderboardAdapter leaderboardAdapter;
    LeaderboardGlobalAdapter leaderboardGlobalAdapter;
    LeaderboardPrizesAdapter leaderboardPrizesAdapter;
    LeaderboardWinnersAdapter leaderboardWinnersAdapter;
    /**
     * The lists start empty so the size checks in onClick see a cache miss. Handlers may later
     * point these fields at the lists inside a response, and a later response clears that same
     * list object before replacing it.
     */
    List<GlobalLeaderboard> globalLeaderboardList = new ArrayList<>();
    List<GlobalLeaderboard> prizesLeaderboardList = new ArrayList<>();
    List<WinnersLeaderboard> winnersLeaderboardList = new ArrayList<>();
    List<OrganisationLeaderboard> organisationLeaderboardList = new ArrayList<>();
    /**
     * Separate request codes keep results apart: 5 routes OrganisationActivity results into
     * onActivityResult, and REQUEST_PHONE_CALL (1) routes the CALL_PHONE permission result into
     * onRequestPermissionsResult.
     */
    private static final int JOIN_ORG_REQUEST_CODE = 5;
    /**
     * Read once in onCreate and used only for the guest check there. The fetch methods read
     * USER_ID from SharedData again on each call.
     */
    private String mUserID="";
    /**
     * Decides which tab is selected and which endpoint is called first, from the optional boolean
     * extra "WINNERS". A missing extra leaves it false.
     */
    private boolean isWinners = false;

    LinearLayoutManager layoutManager;
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Holds the guest-dialog timer so onFinish and onDestroy can cancel it. It stays null for
     * signed-in users and after the timer has finished.
     */
    private CountDownTimer countDownTimer=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated view
        // ids up in it.
        setContentView(R.layout.activity_leaderboard);
        ButterKnife.bind(this);
        setAppBar();

        // This initial manager is replaced each time a populate method installs its own vertical
        // LinearLayoutManager.
        layoutManager = new LinearLayoutManager(this);
        leader_recycler_view.setLayoutManager(layoutManager);
        leader_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // USER_ID from SharedData is the only thing that separates a signed-in user from a guest
        // on this screen.
        mUserID= SharedData.getString(LeaderboardActivity.this, "USER_ID");
        Intent intentData = getIntent();
        // hasExtra is checked first so an absent extra keeps the default false rather than relying
        // on the getter's fallback.
        if (intentData!=null&&intentData.hasExtra("WINNERS")) {
            isWinners = intentData.getBooleanExtra("WINNERS",false);
        }
        // A null or empty id counts as a guest. Guests have the organisation list button hidden
        // and get the timed dialog instead.
        if (mUserID!=null && !mUserID.equalsIgnoreCase("")){
            list_org_tv.setVisibility(View.VISIBLE);
        } else {
            list_org_tv.setVisibility(View.GONE);
            // Guest users get the guest dialog shortly after the screen opens
            countDownTimer=new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {
                    showDialoggg();
                    // Clearing the field after the dialog is shown leaves onDestroy with nothing
                    // to cancel.
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                }
            }.start();
        }

        // Opening straight on the winners tab: the winners button gets the gradient background and
        // white text, and the other three get the plain background and black text, before the
        // winners list is fetched.
        if (isWinners) {
            winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
            global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
            org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
            price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

            winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
            global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
            price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
            org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));

            // Without a connection nothing is requested. The user gets a vibration and an error
            // toast, and the list area keeps its layout defaults.
            if (isNetworkConnected())
                getWinnersWs();
            else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
            }
        } else {
            // The default path loads the league data. Its handler, leaderLeagueResponse,
            // highlights the prizes button and fills the prizes list, so the screen opens on
            // prizes rather than global.
            if (isNetworkConnected())
                getCurrentLeagueWs();
            else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
            }
        }
    }

    private void showDialoggg() {
        // Builds the guest dialog from a custom layout and the MyCustomTheme style. It has no
        // buttons, so dismissing it is left to back or an outside touch.
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaderboardActivity.this,R.style.MyCustomTheme);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.leaderbaodr_guest_dialog, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // A transparent window background lets the inflated layout's own shape show.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //------------------------- Close Dialog in outside touch ----------------------------
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * One handler serves all nine bound views. The four tab cases each restyle all four tab
     * buttons first and then show cached data or fetch it.
     */
    @OnClick({R.id.global_tv, R.id.org_tv, R.id.join_orgnisation_tv, R.id.list_org_tv, R.id.price_leaderboard, R.id.winners_leaderboard,R.id.leave_orgnisation_tv,R.id.email_org_detail,R.id.call_org_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.global_tv:
                // The organisation list button is shown only while the organisation tab is
                // selected.
                list_org_tv.setVisibility(View.GONE);
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));

                // A stored global list is shown without a network call. An empty list triggers
                // getGlobalLbdWs, whose handler highlights the global tab again and populates the
                // list.
                if (globalLeaderboardList!=null&&globalLeaderboardList.size()>0) {
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populateRecyclerViewNew(globalLeaderboardList);
                } else {
                    // In this branch the RecyclerView and the empty panel keep whatever visibility
                    // the previous tab left until the reply arrives.
                    if (isNetworkConnected())
                        getGlobalLbdWs();
                    else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
                    }
                }

                break;
            case R.id.org_tv:
                // The organisation tab is the only tab case that shows the list-organisation
                // button, which opens OrganisationActivity.
                list_org_tv.setVisibility(View.VISIBLE);
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));

                // With stored organisation rows, populateRecyclerViewNew1 rebinds them and shows
                // the leave button.
                if (organisationLeaderboardList!=null&&organisationLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populateRecyclerViewNew1(organisationLeaderboardList);
                } else {
                    // With no stored rows, the empty organisation panel is shown before the fetch,
                    // so it stays visible offline or when the reply has no rows.
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                    leader_update_tv.setVisibility(View.GONE);
                    if (isNetworkConnected())
                        getLeaderOrgWs();
                    else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
                    }

                }
                // Logged on every organisation tab click, whether the rows came from the cache or
                // a fetch was started.
                clickOnOrgAnalytics();
                break;
            case R.id.winners_leaderboard:
                list_org_tv.setVisibility(View.GONE);
                winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));

                // Winners rows reuse the cache the same way. An empty cache calls getWinnersWs,
                // whose handler restyles the tabs again and hides the list when the reply has no
                // winners.
                if (winnersLeaderboardList!=null&&winnersLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populateWinnersLeaderboard(winnersLeaderboardList);
                } else {
                    if (isNetworkConnected())
                        getWinnersWs();
                    else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
                    }
                }
                break;
            case R.id.price_leaderboard:
                list_org_tv.setVisibility(View.GONE);
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));

                // Prize rows come from the league call, so a cache miss on this tab calls
                // getCurrentLeagueWs rather than a separate prizes endpoint.
                if (prizesLeaderboardList!=null&&prizesLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populatePrizesLeaderboard(prizesLeaderboardList);
                } else {
                    if (isNetworkConnected())
                        getCurrentLeagueWs();
                    else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
                    }
                }
                break;
            case R.id.join_orgnisation_tv:
                // Both the join button and the list button start OrganisationActivity with the
                // same request code. A successful join comes back through onActivityResult.
                startActivityForResult(new Intent(LeaderboardActivity.this,OrganisationActivity.class),JOIN_ORG_REQUEST_CODE);
                slideLeftToRight();
                 break;
            case R.id.list_org_tv:
                startActivityForResult(new Intent(LeaderboardActivity.this,OrganisationActivity.class),JOIN_ORG_REQUEST_CODE);
                slideLeftToRight();
                 break;
            case R.id.leave_orgnisation_tv:
                // The stored organisation name is only used for the confirmation message. The
                // leave request itself sends organisation "0".
                String orgName = SharedData.getString(LeaderboardActivity.this,"JOINORGANISATION_NAME");
                leaveOrganisation(orgName);
                 break;
            case R.id.call_org_detail:
                // Placing a call directly with ACTION_CALL needs the runtime CALL_PHONE
                // permission, so the intent is only started once that is granted.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:+15550100"));
                // When the permission is missing, the request is made and the method returns. The
                // call is placed later in onRequestPermissionsResult, which builds its own intent
                // to the same number.
                if (ContextCompat.checkSelfPermission(LeaderboardActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(LeaderboardActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                    return;
                } else {
                    startActivity(callIntent);
                }
                break;
            case R.id.email_org_detail:
                // The email button opens a composer addressed to the support address, with an
                // empty subject.
                String to = "support@mitano.example";
                composeEmail(new String[]{to}, "");
                break;
        }
    }

    public void clickOnOrgAnalytics(){
        // A new Facebook AppEventsLogger is created per click to record the organisation tab
        // event.
        AppEventsLogger logger = AppEventsLogger.newLogger(LeaderboardActivity.this);
        logger.logEvent("ClickOnOrganizationLeaderboard");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to the join request is handled. A cancelled OrganisationActivity
        // leaves the current organisation view unchanged.
        if (requestCode == JOIN_ORG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String joinData = data.getStringExtra("joined");
            // The inner if has no braces, so the else pairs with the network check. When the extra
            // is not "joined" (compared case-insensitively), nothing happens at all.
            if (joinData!=null&&joinData.equalsIgnoreCase("joined"))
                if (isNetworkConnected())
                    getLeaderOrgWs();
                else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this);
                }
        }
    }

    private void leaveOrganisation(String name) {
        // Asks for confirmation before leaving. Only "Yes" starts the leave request, and "No" or a
        // cancel simply closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaderboardActivity.this);
        // String concatenation turns a null stored name into the text "null" inside the quotes.
        builder.setMessage("Are you sure you want to leave \" "+name+" \" organization?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is closed before the network check, so an offline user sees
                        // the toast with the dialog already gone.
                        dialog.cancel();
                        if (isNetworkConnected())
                            leaveOrganisationWS();
                        else {
                            vibrate();
                            // The application context is used for this toast, unlike the activity
                            // context used by the other offline toasts.
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), LeaderboardActivity.this.getApplicationContext());
                        }
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_PHONE_CALL is handled. Other request codes fall through with no action.
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {
                // Seeding an entry for CALL_PHONE means the later lookup always finds a value to
                // unbox, even if the system returns a different permissions array.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CALL_PHONE, 0);
                // An empty grantResults array means the request was interrupted, and it is ignored
                // without any dialog.
                if (grantResults.length > 0) {
                    // Copies each returned permission's result over the seed. For a single
                    // CALL_PHONE request that is one entry, granted or denied.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Once granted, the call is placed right away, finishing the action that the
                    // call button started.
                    if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+15550100"));
                        startActivity(callIntent);
                    } else {
                        // shouldShowRequestPermissionRationale is true after a plain denial, so
                        // the user is asked again. It is false after "don't ask again", which
                        // leads to the settings dialog instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                            showDialogOK(getResources().getString(R.string.some_req_permissions));
                        } else {
                            String strMsg = getResources().getString(R.string.open_settings);
                            explain(strMsg);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Both buttons run the same action: they request the permission again with REQUEST_PHONE_CALL
     * and close the dialog, so either choice produces a new prompt.
     */
    private void showDialogOK(String strMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(strMsg);
        // Not cancelable, so back or an outside touch cannot dismiss it without choosing a button.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            requestPermissionsAll(LeaderboardActivity.this, REQUEST_PHONE_CALL);
            dialog.cancel();
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            requestPermissionsAll(LeaderboardActivity.this, REQUEST_PHONE_CALL);
            dialog.cancel();
        });

        AlertDialog alertDialog = builder.create();
        // A dialog just built here has not been shown yet, so this check passes and the dialog
        // appears.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Shown after a permanent denial. Its single button opens this app's system settings page,
     * where the permission can be granted by hand.
     */
    private void explain(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" scheme with this app's package name selects this app's details page in
            // system settings.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            // FLAG_ACTIVITY_NEW_TASK starts the settings page as its own task, separate from this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
            // The leaderboard closes after the settings page opens, so returning from settings
            // does not land back here.
            finish();
        });
        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" limits the chooser to email apps. The recipients and
     * subject travel as extras rather than in the URI.
     */
    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // When no installed app can handle the intent, nothing is started and the tap does
        // nothing, which avoids an ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Binds organisation rows. The header text is read from LEADER_ORGANIZATION_TEXT, which
     * leaderInfoResponse saves before calling this method.
     */
    private void populateRecyclerViewNew1(List<OrganisationLeaderboard> orgList) {
        if (orgList!=null&&orgList.size()>0) {
            leader_update_tv.setText(SharedData.getString(LeaderboardActivity.this,"LEADER_ORGANIZATION_TEXT"));
            leaderboardAdapter = new LeaderboardAdapter(LeaderboardActivity.this, orgList);
            leader_recycler_view.setAdapter(leaderboardAdapter);
            // Each call installs a new vertical, non-reversed layout manager together with the new
            // adapter.
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(LeaderboardActivity.this, LinearLayoutManager.VERTICAL, false));
            leaderboardAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            // The leave button appears only when organisation rows are shown. The global, prizes
            // and winners populate methods hide it.
            leave_orgnisation_tv.setVisibility(View.VISIBLE);
            rel_org.setVisibility(View.GONE);
        } else {
            // A null or empty list hides the rows, the leave button and the header, and shows the
            // empty organisation panel. joinOrganisation relies on this after a leave.
            leader_recycler_view.setVisibility(View.GONE);
            leave_orgnisation_tv.setVisibility(View.GONE);
            rel_org.setVisibility(View.VISIBLE);
            leader_update_tv.setVisibility(View.GONE);
        }
    }

    private void getLeaderOrgWs() {
        // The loading indicator stays up until hideLoading runs in either callback.
        showLoading("");
        LeaderBoardMainRequest loginrequestBean = new LeaderBoardMainRequest();
        // A Retrofit ApiHelper is created from ApiClient's client on every fetch. The request is
        // then sent asynchronously with enqueue.
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            // Guests are sent with organisation "0"
            if (SharedData.getString(LeaderboardActivity.this,"USER_ID") != null &&
                    !SharedData.getString(LeaderboardActivity.this,"USER_ID").equalsIgnoreCase("")) {

                // A signed-in user sends the stored ORGANISATION_ID. The same guest check is
                // repeated in each of the four leaderboard fetch methods.
                loginrequestBean.setOrganisationId(SharedData.getString(LeaderboardActivity.this,"ORGANISATION_ID"));
            } else {
                loginrequestBean.setOrganisationId("0");
            }
            // IMEI and USER_ID come from SharedData as stored. For a guest the user id is sent
            // exactly as that read returns it.
            loginrequestBean.setImei(SharedData.getString(LeaderboardActivity.this,"IMEI"));
            loginrequestBean.setUserid(SharedData.getString(LeaderboardActivity.this,"USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This endpoint returns organisation rows. Retrofit on Android delivers enqueue callbacks
        // on the main thread, which is what allows the direct view updates in the handlers.
        Call<JsonElement> call = apiHelper.doServerLeaderboardApiCall(loginrequestBean);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Loading is hidden before the status check, so it goes away on success, on error
                // codes and on parse failures alike.
                hideLoading();
                // Only HTTP 200 with a body is parsed. A 200 with an empty body hides the loader
                // and shows nothing else.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // The raw JsonElement is converted to LeaderMainResponse. A mismatch
                            // throws, is printed, and leaves the screen unchanged with no toast.
                            LeaderMainResponse responseBean = gson.fromJson(response.body(), LeaderMainResponse.class);
                            leaderInfoResponse(responseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For non-200 codes the toast shows Retrofit's response message, which is the
                    // HTTP reason text and not a body field.
                    vibrate();
                    Constant.showErrorToast(response.message(), LeaderboardActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LeaderboardActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }
    /**
     * Builds the same request as getLeaderOrgWs but calls the winners endpoint, and passes the
     * parsed reply to leaderWinnersResponse.
     */
    private void getWinnersWs() {
        showLoading("");
        LeaderBoardMainRequest loginrequestBean = new LeaderBoardMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            if (SharedData.getString(LeaderboardActivity.this,"USER_ID") != null &&
                    !SharedData.getString(LeaderboardActivity.this,"USER_ID").equalsIgnoreCase("")) {

                loginrequestBean.setOrganisationId(SharedData.getString(LeaderboardActivity.this,"ORGANISATION_ID"));
            } else {
                loginrequestBean.setOrganisationId("0");
            }
            loginrequestBean.setImei(SharedData.getString(LeaderboardActivity.this,"IMEI"));
            loginrequestBean.setUserid(SharedData.getString(LeaderboardActivity.this,"USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent to the winners endpoint. The callback below mirrors the organisation fetch apart
        // from the handler it calls.
        Call<JsonElement> call = apiHelper.doServerLeaderboardWinnersApiCall(loginrequestBean);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            LeaderMainResponse responseBean = gson.fromJson(response.body(), LeaderMainResponse.class);
                            leaderWinnersResponse(responseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LeaderboardActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LeaderboardActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Handles the winners reply only when status is the string "true", compared
     * case-insensitively. Any other status leaves the lists and views untouched, with no message.
     */
    private void leaderWinnersResponse(LeaderMainResponse responseBean) {
        try {
            if (responseBean.getStatus()!=null&&responseBean.getStatus().equalsIgnoreCase("true")){
                // The winner message is saved before populating, because
                // populateWinnersLeaderboard reads its header from this key.
                SharedData.saveString(LeaderboardActivity.this,"WINNERS_ORGANIZATION_TEXT",responseBean.getWinnerMsg());
                // Clearing first means an empty reply leaves an empty list. For example, 5 cached
                // winners followed by a reply with 0 makes the size 0, and the empty panel is
                // shown.
                if (winnersLeaderboardList!=null&&winnersLeaderboardList.size()>0)
                    winnersLeaderboardList.clear();
                if (responseBean.getWinnerList()!=null&&responseBean.getWinnerList().size()>0) {
                    // A non-empty reply replaces the field with the response's own list object, so
                    // a later clear() empties that object.
                    winnersLeaderboardList = responseBean.getWinnerList();
                }
                // All four tab buttons are restyled so winners is highlighted, even when the fetch
                // came from onCreate.
                winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));

                // The empty branch sets visibility here because populateWinnersLeaderboard on an
                // empty list only hides the header.
                if (winnersLeaderboardList!=null&&winnersLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populateWinnersLeaderboard(winnersLeaderboardList);
                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                    leader_update_tv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the league data that feeds the prizes tab, with the same request as the other fetches.
     * It runs on start when isWinners is false.
     */
    private void getCurrentLeagueWs() {
        showLoading("");
        LeaderBoardMainRequest loginrequestBean = new LeaderBoardMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            if (SharedData.getString(LeaderboardActivity.this,"USER_ID") != null &&
                    !SharedData.getString(LeaderboardActivity.this,"USER_ID").equalsIgnoreCase("")) {

                loginrequestBean.setOrganisationId(SharedData.getString(LeaderboardActivity.this,"ORGANISATION_ID"));
            } else {
                loginrequestBean.setOrganisationId("0");
            }
            loginrequestBean.setImei(SharedData.getString(LeaderboardActivity.this,"IMEI"));
            loginrequestBean.setUserid(SharedData.getString(LeaderboardActivity.this,"USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The league endpoint's reply goes to leaderLeagueResponse, which reads the prize list
        // from it.
        Call<JsonElement> call = apiHelper.doServerLeaderboardLeagueApiCall(loginrequestBean);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            LeaderMainResponse responseBean = gson.fromJson(response.body(), LeaderMainResponse.class);
                            leaderLeagueResponse(responseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LeaderboardActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LeaderboardActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Applies a league reply with the same status rule and clear-then-replace pattern as the
     * winners handler, using the getGlobalLeaderboardPrize list.
     */
    private void leaderLeagueResponse(LeaderMainResponse responseBean) {
        try {
            if (responseBean.getStatus()!=null&&responseBean.getStatus().equalsIgnoreCase("true")){
                // Prizes and global share the LEADER_GLOBAL_TEXT key, so both headers show the
                // message from whichever of the two replies was stored last.
                SharedData.saveString(LeaderboardActivity.this,"LEADER_GLOBAL_TEXT",responseBean.getGlobalLeaderboardMsg());
                if (prizesLeaderboardList!=null&&prizesLeaderboardList.size()>0)
                    prizesLeaderboardList.clear();
                if (responseBean.getGlobalLeaderboardPrize()!=null&&responseBean.getGlobalLeaderboardPrize().size()>0) {
                    prizesLeaderboardList = responseBean.getGlobalLeaderboardPrize();
                }

                // This handler restyles three buttons: prizes becomes highlighted, global and
                // organisation become plain, and the winners button keeps its previous style.
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                if (prizesLeaderboardList!=null&&prizesLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populatePrizesLeaderboard(prizesLeaderboardList);
                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                    leader_update_tv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the global ranking, with the same request as the other fetches, and hands the parsed
     * reply to leaderGlobalResponse.
     */
    private void getGlobalLbdWs() {
        showLoading("");
        LeaderBoardMainRequest loginrequestBean = new LeaderBoardMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            if (SharedData.getString(LeaderboardActivity.this,"USER_ID") != null &&
                    !SharedData.getString(LeaderboardActivity.this,"USER_ID").equalsIgnoreCase("")) {
                loginrequestBean.setOrganisationId(SharedData.getString(LeaderboardActivity.this,"ORGANISATION_ID"));
            } else {
                loginrequestBean.setOrganisationId("0");
            }
            loginrequestBean.setImei(SharedData.getString(LeaderboardActivity.this,"IMEI"));
            loginrequestBean.setUserid(SharedData.getString(LeaderboardActivity.this,"USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The global endpoint's reply goes to leaderGlobalResponse, which reads the
        // getGlobalLeaderboard list from it.
        Call<JsonElement> call = apiHelper.doServerLeaderboardGlobalApiCall(loginrequestBean);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            LeaderMainResponse responseBean = gson.fromJson(response.body(), LeaderMainResponse.class);
                            leaderGlobalResponse(responseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LeaderboardActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LeaderboardActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Applies a global reply: it saves the message, clears the cached list, replaces it with a
     * non-empty reply list, highlights the global button among all four, and shows the rows or the
     * empty panel.
     */
    private void leaderGlobalResponse(LeaderMainResponse responseBean) {
        try {
            if (responseBean.getStatus()!=null&&responseBean.getStatus().equalsIgnoreCase("true")){
                SharedData.saveString(LeaderboardActivity.this,"LEADER_GLOBAL_TEXT",responseBean.getGlobalLeaderboardMsg());
                if (globalLeaderboardList!=null&&globalLeaderboardList.size()>0)
                    globalLeaderboardList.clear();
                if (responseBean.getGlobalLeaderboard()!=null&&responseBean.getGlobalLeaderboard().size()>0) {
                    globalLeaderboardList = responseBean.getGlobalLeaderboard();
                }

                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                winners_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                winners_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                if (globalLeaderboardList!=null&&globalLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populateRecyclerViewNew(globalLeaderboardList);
                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                    leader_update_tv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies an organisation reply with the same pattern. Its message goes to
     * LEADER_ORGANIZATION_TEXT, which populateRecyclerViewNew1 reads straight after.
     */
    private void leaderInfoResponse(LeaderMainResponse responseBean) {
        try {
            if (responseBean.getStatus()!=null&&responseBean.getStatus().equalsIgnoreCase("true")){
                SharedData.saveString(LeaderboardActivity.this,"LEADER_ORGANIZATION_TEXT",responseBean.getOrganisationLeaderboardMsg());
                if (organisationLeaderboardList!=null&&organisationLeaderboardList.size()>0)
                    organisationLeaderboardList.clear();
                if (responseBean.getOrganisationLeaderboard()!=null&&responseBean.getOrganisationLeaderboard().size()>0) {
                    organisationLeaderboardList = responseBean.getOrganisationLeaderboard();
                }
                // Three buttons are restyled with organisation highlighted, and the winners button
                // keeps its previous style.
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                price_leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));

                global_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                price_leaderboard.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.black));
                org_tv.setTextColor(ContextCompat.getColor(LeaderboardActivity.this, R.color.white));
                if (organisationLeaderboardList!=null&&organisationLeaderboardList.size()>0){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    leader_update_tv.setVisibility(View.VISIBLE);
                    populateRecyclerViewNew1(organisationLeaderboardList);
                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                    leader_update_tv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the global ranking with a new LeaderboardGlobalAdapter. The header comes from
     * LEADER_GLOBAL_TEXT, and the leave button is hidden because it belongs to the organisation
     * tab.
     */
    private void populateRecyclerViewNew(List<GlobalLeaderboard> orgList) {
        if (orgList!=null&&orgList.size()>0) {
            leader_update_tv.setVisibility(View.VISIBLE);
            leader_update_tv.setText(SharedData.getString(LeaderboardActivity.this,"LEADER_GLOBAL_TEXT"));
            leaderboardGlobalAdapter = new LeaderboardGlobalAdapter(LeaderboardActivity.this, orgList);
            leader_recycler_view.setAdapter(leaderboardGlobalAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(LeaderboardActivity.this, LinearLayoutManager.VERTICAL, false));
            leaderboardGlobalAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            leave_orgnisation_tv.setVisibility(View.GONE);
        } else {
            // With no rows, only the header is hidden. The caller decides whether the list or the
            // empty panel is shown.
            leader_update_tv.setVisibility(View.GONE);
        }
    }
    /**
     * Binds prize rows, which use the same GlobalLeaderboard type as the global tab, through
     * LeaderboardPrizesAdapter, with the shared LEADER_GLOBAL_TEXT header.
     */
    private void populatePrizesLeaderboard(List<GlobalLeaderboard> orgList) {
        if (orgList!=null&&orgList.size()>0) {
            leader_update_tv.setVisibility(View.VISIBLE);
            leader_update_tv.setText(SharedData.getString(LeaderboardActivity.this,"LEADER_GLOBAL_TEXT"));
            leaderboardPrizesAdapter = new LeaderboardPrizesAdapter(LeaderboardActivity.this, orgList);
            leader_recycler_view.setAdapter(leaderboardPrizesAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(LeaderboardActivity.this, LinearLayoutManager.VERTICAL, false));
            leaderboardPrizesAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            leave_orgnisation_tv.setVisibility(View.GONE);
        } else {
            leader_update_tv.setVisibility(View.GONE);
        }
    }
    /**
     * Binds winner rows through LeaderboardWinnersAdapter, with the header saved under
     * WINNERS_ORGANIZATION_TEXT by leaderWinnersResponse.
     */
    private void populateWinnersLeaderboard(List<WinnersLeaderboard> orgList) {
        if (orgList!=null&&orgList.size()>0) {
            leader_update_tv.setVisibility(View.VISIBLE);
            leader_update_tv.setText(SharedData.getString(LeaderboardActivity.this,"WINNERS_ORGANIZATION_TEXT"));
            leaderboardWinnersAdapter = new LeaderboardWinnersAdapter(LeaderboardActivity.this, orgList);
            leader_recycler_view.setAdapter(leaderboardWinnersAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(LeaderboardActivity.this, LinearLayoutManager.VERTICAL, false));
            leaderboardWinnersAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            leave_orgnisation_tv.setVisibility(View.GONE);
        } else {
            leader_update_tv.setVisibility(View.GONE);
        }
    }
    /**
     * Installs the layout's toolbar as the action bar, enables the up arrow and hides the built-in
     * title. A missing action bar throws in requireNonNull and is only printed.
     */
    private void setAppBar() {
        setSupportActionBar(findViewById(R.id.toolbar_default));
        try {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                slideRightToLeft();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /** A guest who leaves before the guest dialog's timer runs out gets no dialog. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null for signed-in users and after onFinish, so cancel only runs while a
        // guest timer is still pending.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Leaves the current organisation by sending a join request with organisation "0", user id and
     * IMEI. The reply is parsed into JoinOrganisationMainResponse and passed to joinOrganisation.
     */
    private void leaveOrganisationWS() {
        showLoading("");
        JoinOrganisationRequest loginrequestBean = new JoinOrganisationRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            loginrequestBean.setUserid(SharedData.getString(LeaderboardActivity.this,"USER_ID"));
            // Leaving is done by joining organisation "0"
            loginrequestBean.setOrganisationId("0");
            loginrequestBean.setImei(SharedData.getString(LeaderboardActivity.this,"IMEI"));

            } catch (Exception e){
            e.printStackTrace();
        }
        // Uses the same join endpoint as joining an organisation, with the loading, error-code and
        // failure handling of the other calls.
        Call<JsonElement> call = apiHelper.doServerJoinOrganisationApiCall(loginrequestBean);
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            JoinOrganisationMainResponse loginBeanResponse = gson.fromJson(response.body(), JoinOrganisationMainResponse.class);
                            joinOrganisation(loginBeanResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LeaderboardActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LeaderboardActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Applies the leave reply. A status of "true", compared case-insensitively, switches the
     * screen to the empty organisation state, and any other status shows the server's msg.
     */
    private void joinOrganisation(JoinOrganisationMainResponse loginBeanResponse) {
        try {
            if (loginBeanResponse.getStatus()!=null && loginBeanResponse.getStatus().equalsIgnoreCase("true")) {
                vibrate();
                Constant.showSuccessToast("You left the organization",LeaderboardActivity.this);
                leave_orgnisation_tv.setVisibility(View.GONE);
                leader_recycler_view.setVisibility(View.GONE);
                rel_org.setVisibility(View.VISIBLE);
                leader_update_tv.setVisibility(View.GONE);
                // The organisation id returned by the server is stored as text, so later fetches
                // send it as ORGANISATION_ID.
                SharedData.saveString(LeaderboardActivity.this,"ORGANISATION_ID", String.valueOf(loginBeanResponse.getResponse().getOrganisationId()));
                if (organisationLeaderboardList!=null&&organisationLeaderboardList.size()>0)
                    organisationLeaderboardList.clear();
                // Passing the now-empty list makes populateRecyclerViewNew1 take its empty branch,
                // which repeats the hide and show steps above.
                populateRecyclerViewNew1(organisationLeaderboardList);
            } else {
                // On a failed leave the leave button is shown again, so the user can retry.
                Constant.showErrorToast(loginBeanResponse.getMsg(), LeaderboardActivity.this);
                leave_orgnisation_tv.setVisibility(View.VISIBLE);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
