/*
 * Shows a reward screen with a global tab and an organisation tab that share one RecyclerView, and
 * falls back to the rel_org panel whenever the chosen tab's list is empty. onCreate binds the
 * views and, when online, calls rewardsWS. Its Retrofit callback parses the JSON into
 * RewardMainResponse and passes it to rewardInfoResponse, which refills the shared list fields and
 * picks a tab. Tab clicks in onClick reuse those cached lists and do not refetch. Coming back from
 * OrganisationActivity with a "joined" result sets the joined flag and refetches, so the next
 * response opens the organisation tab instead of the global one.
 */
package com.mitano.reward;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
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
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackReward;
import com.mitano.model.reward.GlobalRewardList;
import com.mitano.model.reward.OrgnisationRewardList;
import com.mitano.model.reward.RankRewards;
import com.mitano.model.reward.RewardMainRequest;
import com.mitano.model.reward.RewardMainResponse;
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
 * Implements CallbackReward so the list adapters can report a tapped reward; both callbacks open
 * RewardWebUrl with that item's URL under the GET_URL extra.
 */
public class RewardActivity extends BaseActivity implements CallbackReward {
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    @BindView(R.id.org_tv)
    AppCompatTextView org_tv;
    @BindView(R.id.global_tv)
    AppCompatTextView global_tv;
    @BindView(R.id.join_orgnisation_tv)
    AppCompatTextView join_orgnisation_tv;
    @BindView(R.id.email_org_detail)
    AppCompatTextView email_org_detail;
    @BindView(R.id.call_org_detail)
    AppCompatTextView call_org_detail;
    @BindView(R.id.rel_org)
    RelativeLayout rel_org;
    LinearLayoutManager layoutManager;
    RewardAdapter rewardAdapter;
    RewardGlobalAdapter leaderboardGlobalAdapter;
    /**
     * Cached results of the last successful fetch. They start empty and rewardInfoResponse
     * replaces them with the response's own lists, so a tab stays empty until a status "true"
     * response brings items for it.
     */
    List<GlobalRewardList> globalRewardLists = new ArrayList<>();
    List<RankRewards> rankRewardsList = new ArrayList<>();
    List<OrgnisationRewardList> orgnisationRewardLists = new ArrayList<>();
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Matched in onActivityResult to recognise the return from OrganisationActivity.
     */
    private static final int JOIN_ORG_REQUEST_CODE = 5;
    /**
     * Set only after a successful join result and reset by the next rewardInfoResponse whose
     * status is "true"; while it is set, that response opens the organisation tab rather than the
     * global one.
     */
    private boolean joined = false;
    RewardGlobalNewAdapter rewardGlobalNewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        setAppBar();
        layoutManager = new LinearLayoutManager(this);
        leader_recycler_view.setLayoutManager(layoutManager);
        leader_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // When offline nothing is fetched, so both lists stay empty and either tab shows rel_org
        // until a later fetch succeeds.
        if (isNetworkConnected()) {
            rewardsWS();
        } else {
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
        }
    }

    @OnClick({R.id.org_tv, R.id.global_tv, R.id.join_orgnisation_tv, R.id.email_org_detail, R.id.call_org_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_org_detail:
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:+15550100000"));
                // When CALL_PHONE is not yet granted, only the permission request is made here;
                // the call itself is then placed from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(RewardActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RewardActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                } else {
                    startActivity(callIntent);
                }
                break;
            case R.id.email_org_detail:
                String subject = getResources().getString(R.string.app_name);
                String[] despEmail = {"support@mail.example"};
                // composeEmail does nothing when no app can handle mailto, so in that case this
                // tap has no visible effect.
                composeEmail(despEmail, subject);
                break;
            // The global tab highlights global_tv and dims org_tv, then shows rankRewardsList (not
            // globalRewardLists) through RewardGlobalNewAdapter; an empty list reveals rel_org
            // instead.
            case R.id.global_tv:
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                global_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                org_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                if (rankRewardsList != null && rankRewardsList.size() > 0) {
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    populateGlobalListNew(rankRewardsList);
                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                }
                break;
            // Mirrors the global case using orgnisationRewardLists, and also logs an analytics
            // event on every tap, whether or not the list has items.
            case R.id.org_tv:
                org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                org_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                global_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                if (orgnisationRewardLists != null && orgnisationRewardLists.size() > 0) {
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    populateOrganisationList(orgnisationRewardLists);
                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                }
                clickOnOrgAnalytics();
                break;
            case R.id.join_orgnisation_tv:
                Intent intent = new Intent(this, OrganisationActivity.class);
                // Started for a result so that onActivityResult can refetch rewards after the user
                // joins an organisation.
                startActivityForResult(intent, JOIN_ORG_REQUEST_CODE);
                slideLeftToRight();
                break;
        }

    }

    public void clickOnOrgAnalytics() {
        // Sends one named event through the app events logger each time this runs.
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnOrganizationalRewards");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PHONE_CALL) {
            // The map is seeded with CALL_PHONE as granted, then overwritten by each returned
            // result. When grantResults is empty, as happens when the request is interrupted, the
            // whole branch is skipped and nothing happens.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // If granted, it dials the same number as onClick. If denied but a rationale may
                // still be shown, it opens the explanation dialog. Any other denial, such as
                // "don't ask again", offers the app settings page.
                if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+15550100000"));
                    startActivity(callIntent);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    showDialogOK(this.getResources().getString(R.string.some_req_permissions));
                } else {
                    explain(getResources().getString(R.string.open_settings));
                }
            }
        }
    }

    /**
     * Non-cancellable dialog in which both buttons call requestPermissionsAll and then close, so
     * the user must pick one of them.
     */
    private void showDialogOK(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissionsAll(RewardActivity.this, 1);
                dialog.cancel();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissionsAll(RewardActivity.this, 1);
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Offers only a positive button. It opens this app's system settings page in a new task and
     * finishes this activity.
     */
    private void explain(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
            dialog.cancel();
            Intent intent1 = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setData(uri);
            startActivity(intent1);
            finish();
        });
        AlertDialog dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds a mailto SENDTO intent with the given recipients and subject. resolveActivity guards
     * against the ActivityNotFoundException that startActivity throws when no app matches; in that
     * case the method silently returns.
     */
    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    /**
     * Creates a fresh RewardAdapter on each call, registers this activity as its click callback,
     * and replaces the layout manager set in onCreate with a new vertical one. A null or empty
     * list shows rel_org instead.
     */
    private void populateOrganisationList(List<OrgnisationRewardList> orgnisationRewardLists) {
        if (orgnisationRewardLists != null && orgnisationRewardLists.size() > 0) {
            rewardAdapter = new RewardAdapter(this, orgnisationRewardLists);
            leader_recycler_view.setAdapter(rewardAdapter);
            rewardAdapter.setCallbackorganization(this);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rewardAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            rel_org.setVisibility(View.GONE);
        } else {
            leader_recycler_view.setVisibility(View.GONE);
            rel_org.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the stored identity to the reward endpoint asynchronously. The loading indicator shown
     * here is hidden in both the response callback and the failure callback.
     */
    private void rewardsWS() {
        showLoading("");
        RewardMainRequest rewardMainRequest = new RewardMainRequest();
        ApiHelper apiService =
                ApiClient.getClient(this).create(ApiHelper.class);
        // A user with a non-empty USER_ID sends the stored organisation, user and IMEI values;
        // anyone else sends organisation "0", an empty user id and the IMEI. An exception while
        // reading is printed, and the request is still sent with whatever fields were already set.
        try {
            if (SharedData.getString(this, "USER_ID") != null && !SharedData.getString(this, "USER_ID").equalsIgnoreCase("")) {
                rewardMainRequest.setOrganisationId(SharedData.getString(this, "ORGANISATION_ID"));
                rewardMainRequest.setUserid(SharedData.getString(this, "USER_ID"));
                rewardMainRequest.setImei(SharedData.getString(this, "IMEI"));
            } else {
                rewardMainRequest.setOrganisationId("0");
                rewardMainRequest.setUserid("");
                rewardMainRequest.setImei(SharedData.getString(this, "IMEI"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doServerRewardApiCall(rewardMainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 with a non-null body is parsed, and a parse error is printed and
                // leaves the screen as it was. Any other code vibrates and shows the HTTP status
                // message in a toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            RewardMainResponse rewardResponse = gson.fromJson(response.body(), RewardMainResponse.class);
                            rewardInfoResponse(rewardResponse);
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
                // Network-level failures such as a timeout or no route reach this method instead
                // of onResponse, and the user gets a generic error toast plus a vibration.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void rewardInfoResponse(RewardMainResponse rewardResponse) {
        try {
            // Acts only when status equals "true", ignoring case. Any other status changes
            // nothing, and that includes leaving the joined flag as it is.
            if (rewardResponse.getStatus() != null && rewardResponse.getStatus().equalsIgnoreCase("true")) {
                // The cached lists are cleared first, so any list the response omits or sends
                // empty stays empty instead of keeping stale items. For example, if the last fetch
                // had 3 organisation rewards and this one has none, orgnisationRewardLists ends
                // with size 0 and the organisation tab shows rel_org.
                if (globalRewardLists != null && globalRewardLists.size() > 0) {
                    globalRewardLists.clear();
                }
                if (orgnisationRewardLists != null && orgnisationRewardLists.size() > 0) {
                    orgnisationRewardLists.clear();
                }
                if (rankRewardsList != null && rankRewardsList.size() > 0) {
                    rankRewardsList.clear();
                }
                if (rewardResponse.getGlobalRewards() != null && rewardResponse.getGlobalRewards().size() > 0) {
                    globalRewardLists = rewardResponse.getGlobalRewards();
                }
                if (rewardResponse.getOrganisationRewards() != null && rewardResponse.getOrganisationRewards().size() > 0) {
                    orgnisationRewardLists = rewardResponse.getOrganisationRewards();
                }
                if (rewardResponse.getRankRewards() != null && rewardResponse.getRankRewards().size() > 0) {
                    rankRewardsList = rewardResponse.getRankRewards();
                }
                // A pending join switches to the organisation tab once and clears the flag, so
                // later fetches go back to opening the global tab.
                if (joined) {
                    joined = false;
                    org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                    global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                    global_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                    org_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    if (orgnisationRewardLists != null && orgnisationRewardLists.size() > 0) {
                        leader_recycler_view.setVisibility(View.VISIBLE);
                        rel_org.setVisibility(View.GONE);
                        populateOrganisationList(orgnisationRewardLists);
                    } else {
                        leader_recycler_view.setVisibility(View.GONE);
                        rel_org.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The default path selects the global tab, using the same styling and
                    // list-or-panel choice as the global_tv click.
                    global_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_button));
                    org_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.leader_reward_button));
                    global_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    org_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                    if (rankRewardsList != null && rankRewardsList.size() > 0) {
                        leader_recycler_view.setVisibility(View.VISIBLE);
                        rel_org.setVisibility(View.GONE);
                        populateGlobalListNew(rankRewardsList);
                    } else {
                        leader_recycler_view.setVisibility(View.GONE);
                        rel_org.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same pattern as populateGlobalListNew, but for GlobalRewardList items with
     * RewardGlobalAdapter. An empty list leaves the adapter and visibility unchanged.
     */
    private void populateGlobalList(List<GlobalRewardList> globalRewardLists) {
        if (globalRewardLists != null && globalRewardLists.size() > 0) {
            leaderboardGlobalAdapter = new RewardGlobalAdapter(this, globalRewardLists);
            leader_recycler_view.setAdapter(leaderboardGlobalAdapter);
            leaderboardGlobalAdapter.setCallbackGlobal(this);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            leaderboardGlobalAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            rel_org.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new RewardGlobalNewAdapter over the rank rewards on each call. A null or empty list
     * leaves the current adapter and visibility as they are, so the callers show rel_org
     * themselves.
     */
    private void populateGlobalListNew(List<RankRewards> globalRewardLists) {
        if (globalRewardLists != null && globalRewardLists.size() > 0) {
            rewardGlobalNewAdapter = new RewardGlobalNewAdapter(this, globalRewardLists);
            leader_recycler_view.setAdapter(rewardGlobalNewAdapter);
            rewardGlobalNewAdapter.setCallbackGlobal(this);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rewardGlobalNewAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            rel_org.setVisibility(View.GONE);
        }
    }

    private void setAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar_default);
        setSupportActionBar(toolbar);
        try {
            // requireNonNull turns a missing action bar into an exception. That exception is
            // caught and printed, which leaves the toolbar without the up arrow or the title
            // change.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is handled like back: it opens MainNewActivity with the right-to-left
            // slide.
            case android.R.id.home:
                openActivity(this, MainNewActivity.class, true, false);
                slideRightToLeft();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour is skipped and navigation goes only
        // through openActivity.
        openActivity(this, MainNewActivity.class, true, false);
        slideRightToLeft();
    }

    @Override
    public void rewardUrlGlobal(GlobalRewardList globalRewardList) {
        Intent intent = new Intent(this, RewardWebUrl.class);
        intent.putExtra("GET_URL", globalRewardList.getUrl());
        startActivity(intent);
        slideLeftToRight();
    }

    @Override
    public void rewardUrlOrganization(OrgnisationRewardList orgnisationRewardList) {
        Intent intent = new Intent(this, RewardWebUrl.class);
        intent.putExtra("GET_URL", orgnisationRewardList.getUrl());
        startActivity(intent);
        slideLeftToRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JOIN_ORG_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The "joined" extra must equal "joined", ignoring case. A match sets joined and
                // refetches; when offline it vibrates and shows a toast, and joined stays set
                // until a later successful fetch.
                String updatedProfile = data.getStringExtra("joined");
                if (updatedProfile != null && updatedProfile.equalsIgnoreCase("joined")) {
                    joined = true;
                    if(isNetworkConnected())
                    {
                        rewardsWS();
                    }else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                }
            }
        }
    }
}
