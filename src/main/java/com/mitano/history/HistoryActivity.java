/*
 * Shows the current user's past walks in a list fetched from the server and lets each one be
 * shared as an image. onCreate binds the views, then picks a path from the stored USER_ID. A
 * non-empty id goes through getHistoryWs, historyInfoResponse and populateRecyclerViewNew with
 * HistoryAdapter. Otherwise the request is keyed on the stored IMEI and goes through
 * getGuestUserHistory, guestUserHistoryInfo and populateGuestRecyclerViewNew with
 * HistoryGuestAdapter. Both paths switch between history_recycler_view and the rel_opps panel. A
 * tapped row comes back through shareWalkView, which saves the row's view as an image file, scans
 * it and opens a share chooser; back and the up arrow both open MainNewActivity.
 */
package com.mitano.history;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackShareWalk;
import com.mitano.model.guestuserhistory.GuestUserHistoryMainReq;
import com.mitano.model.guestuserhistory.GuestUserHistoryMainResponse;
import com.mitano.model.guestuserhistory.GuestUserHistorySubResponse;
import com.mitano.model.history.HistoryInfoMainRequest;
import com.mitano.model.history.HistoryInfoMainResponse;
import com.mitano.model.history.HistorySubResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity implements CallbackShareWalk {
    @BindView(R.id.detail_tv)
    AppCompatTextView detail_tv;
    @BindView(R.id.gif_iv)
    AppCompatImageView gif_iv;
    @BindView(R.id.rel_opps)
    RelativeLayout rel_opps;
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    /**
     * Both lists start empty and are later replaced by the list object taken from the server
     * response, which the new adapter then holds directly.
     */
    List<HistorySubResponse> historySubResponseList = new ArrayList<>();
    List<GuestUserHistorySubResponse> guestHistoryResponseList = new ArrayList<>();
    HistoryAdapter adapter;
    HistoryGuestAdapter guestAdapter;
    String mUserId;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Must run after setContentView so the four @BindView fields can be found in the inflated
        // layout; before this call they are null.
        ButterKnife.bind(this);

        setAppBar();
        detail_tv.setText("There is no walking history, tap on 'Start' button and start walking.\n" +
                "\n" +
                "Earn points , get gifts and be top on the leaderbaord.");

        Glide.with(this)
                .load(R.drawable.walkingman).into(gif_iv);

        // Logged-in users get their own history, guests are looked up by device
        mUserId = SharedData.getString(this, "USER_ID");
        // Null and an empty id both count as a guest. With no network, either branch only shows a
        // toast and never sends the request, since the history is requested only here in onCreate.
        if (mUserId != null && !mUserId.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                getHistoryWs();
            } else {
                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            }
        } else {
            if (isNetworkConnected()) {
                getGuestUserHistory();
            } else {
                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            }
        }
    }

    /**
     * requireNonNull turns a missing action bar into an exception that is caught and logged, so
     * the up arrow and the hidden title are skipped if the toolbar could not be set.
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

    /**
     * The up arrow (android.R.id.home) does the same as back: it opens MainNewActivity with a
     * slide transition.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                openActivity(HistoryActivity.this, MainNewActivity.class, true, false);
                slideRightToLeft();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * super.onBackPressed is not called, so the default back handling is replaced by opening
     * MainNewActivity.
     */
    @Override
    public void onBackPressed() {
        openActivity(HistoryActivity.this, MainNewActivity.class, true, false);
        slideRightToLeft();
    }

    /**
     * Requests the signed-in user's history with the stored user id and IMEI. The loading
     * indicator is hidden on every outcome; a 200 with a body is parsed with Gson and handed to
     * historyInfoResponse, and parse errors are only logged.
     */
    private void getHistoryWs() {
        showLoading("");
        HistoryInfoMainRequest request = new HistoryInfoMainRequest();
        ApiHelper api = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.doServerHistoryInfoApiCall(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only exactly 200 counts as success; any other code, including another 2xx,
                // vibrates and shows the HTTP status message. A 200 with no body leaves the screen
                // unchanged.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            HistoryInfoMainResponse responseHistoryInfo = gson.fromJson(response.body(), HistoryInfoMainResponse.class);
                            historyInfoResponse(responseHistoryInfo);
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
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * The status field is a string compared case-insensitively with "true", so "TRUE" also passes;
     * null or any other value hides the list and shows the rel_opps panel. A true status with a
     * null or empty list clears the current list but does not change which view is visible.
     */
    private void historyInfoResponse(HistoryInfoMainResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                if (historySubResponseList != null && historySubResponseList.size() > 0) {
                    historySubResponseList.clear();
                }
                if (response.getResponse() != null && response.getResponse().size() > 0) {
                    // The field now points at the response's own list, and the adapter built next
                    // holds that same list.
                    historySubResponseList = response.getResponse();
                    populateRecyclerViewNew();
                }
            } else {
                history_recycler_view.setVisibility(View.GONE);
                rel_opps.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void populateRecyclerViewNew() {
        if (historySubResponseList != null && historySubResponseList.size() > 0) {
            // A new adapter is made for each response. The click handler reads the callback at tap
            // time, so setting it after setAdapter still takes effect for every row.
            adapter = new HistoryAdapter(this, historySubResponseList);
            history_recycler_view.setAdapter(adapter);
            adapter.setCallbackShareWalk(this);
            history_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter.notifyDataSetChanged();
            history_recycler_view.setVisibility(View.VISIBLE);
            rel_opps.setVisibility(View.GONE);
        } else {
            history_recycler_view.setVisibility(View.GONE);
            rel_opps.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guest variant of getHistoryWs: only the stored IMEI is sent, the body is parsed into the
     * guest model and passed to guestUserHistoryInfo, and errors are handled the same way as in
     * the signed-in call.
     */
    private void getGuestUserHistory() {
        showLoading("");
        GuestUserHistoryMainReq request = new GuestUserHistoryMainReq();
        ApiHelper api = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.doServerGuestUserHistoryInfoApiCall(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GuestUserHistoryMainResponse mainResponse = gson.fromJson(response.body(), GuestUserHistoryMainResponse.class);
                            guestUserHistoryInfo(mainResponse);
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
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Same status rule as historyInfoResponse: a case-insensitive "true" with rows fills the guest
     * list, and any other status shows the rel_opps panel.
     */
    private void guestUserHistoryInfo(GuestUserHistoryMainResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                if (guestHistoryResponseList != null && guestHistoryResponseList.size() > 0) {
                    guestHistoryResponseList.clear();
                }

                if (response.getResponse() != null && response.getResponse().size() > 0) {
                    guestHistoryResponseList = response.getResponse();
                    populateGuestRecyclerViewNew();
                }
            } else {
                rel_opps.setVisibility(View.VISIBLE);
                history_recycler_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateGuestRecyclerViewNew() {
        if (guestHistoryResponseList != null && guestHistoryResponseList.size() > 0) {
            // Uses HistoryGuestAdapter, whose rows hide calories and share the whole card view.
            guestAdapter = new HistoryGuestAdapter(this, guestHistoryResponseList);
            history_recycler_view.setAdapter(guestAdapter);
            guestAdapter.setCallbackShareWalk(this);
            history_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            guestAdapter.notifyDataSetChanged();
            history_recycler_view.setVisibility(View.VISIBLE);
            rel_opps.setVisibility(View.GONE);
        } else {
            history_recycler_view.setVisibility(View.GONE);
            rel_opps.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called by either adapter when a row's card is tapped, with the view to capture and a
     * distance string such as "2.5 km". The share event is logged before the image is made, so it
     * is counted even when Constant.createImage returns null; in that case no dialog opens and no
     * message is shown.
     */
    @Override
    public void shareWalkView(View view, String distance) {
        clickOnMyWalkShareAnalytics();
        File fileName = Constant.createImage(this, Constant.getBitmapFromView(view));
        if (fileName != null) {
            openShareImageDialog(HistoryActivity.this, fileName, distance);
        }
    }

    public void clickOnMyWalkShareAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnMyWalkShare");
    }

    /**
     * Sends the saved image with a promotional text through the system share chooser; a null file
     * shows an error toast instead.
     */
    public void openShareImageDialog(Context cContext, final File file, final String shareDistanceString) {
        if (file != null) {
            // Scan the file first so a content uri is available for sharing
            MediaScannerConnection.scanFile(cContext, new String[]{file.toString()}, null, (path, uri) -> {
                // Runs in the scan-completed callback and uses the uri the scanner reports for the
                // file; any exception while building or starting the intent is only logged.
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // A non-empty SHARED_LINK preference replaces the store listing link in the
                    // message. The distance is appended either way, e.g. "2.5 km" gives "\nWalked
                    // 2.5 km with Mitano."
                    if (SharedData.getString(getApplicationContext(), "SHARED_LINK") != null && !SharedData.getString(getApplicationContext(), "SHARED_LINK").equalsIgnoreCase("")) {
                        share.putExtra(Intent.EXTRA_TEXT, "Get 50 free Points on the Leaderboard when you sign up to " + getResources().getString(R.string.app_name) + " using this link:- " + SharedData.getString(getApplicationContext(), "SHARED_LINK") + "\nWalked " + shareDistanceString + " with Mitano.");
                    } else {
                        share.putExtra(Intent.EXTRA_TEXT, "Get 50 free Points on the Leaderboard when you sign up to " + getResources().getString(R.string.app_name) + " using this link:- https://play.google.com/store/apps/details?id=com.mitano&hl=en" + "\nWalked " + shareDistanceString + " with Mitano.");
                    }
                    // The generic image type lets any app that accepts images appear in the
                    // chooser.
                    share.setType("image/*");
                    cContext.startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            Constant.showErrorToast("Error while sharing. Please try again!", this);
        }
    }

}
