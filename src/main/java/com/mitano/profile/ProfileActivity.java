/*
 * Hosts the profile screen: a three-tab ViewPager and an update control, and pushes the profile
 * kept in SharedData to the server through UpdateUiWs. That upload starts from the update click,
 * from the up arrow or back press when online, and from profileCallbackDisease. Back navigation
 * sets isBack first. The response handler writes the returned profile back to SharedData, and when
 * isBack is set closes the screen after a reply with a 200 code. Offline back navigation closes at
 * once without uploading.
 */
package com.mitano.profile;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.ProfileCallbackDisease;
import com.mitano.model.profile.DiseaseModel;
import com.mitano.model.profile.UpdateMainRequest;
import com.mitano.model.profile.UpdateMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements ProfileCallbackDisease {

    TabLayout tab_layout;
    ViewPager pager;

    @BindView(R.id.update)
    AppCompatTextView update;

    /**
     * Set only by the up arrow and back press; updateUserProfile reads it to decide whether to
     * close the screen after the reply.
     */
    boolean isBack = false;
    /**
     * Replaced wholesale by profileCallbackDisease and read by update() to build the
     * comma-separated disease string.
     */
    List<DiseaseModel> diseaseModelList = new ArrayList<>();
    String strDisease = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        // A builder with no detections enabled, so the VM policy set here checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setAppBar();
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);

        // The tab count is passed to ProfilePager below, so the number of pages follows the number
        // of tabs added here.
        tab_layout.addTab(tab_layout.newTab().setText("My Info"));
        tab_layout.addTab(tab_layout.newTab().setText("My Stats"));
        tab_layout.addTab(tab_layout.newTab().setText("My Symptom"));
        // The argument is in pixels.
        tab_layout.setSelectedTabIndicatorHeight(7);
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);

        ProfilePager adapter = new ProfilePager(getSupportFragmentManager(), tab_layout.getTabCount());
        pager.setAdapter(adapter);
        // Together with the tab listener below this keeps both in step: swiping the pager selects
        // the matching tab, and selecting a tab moves the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));


        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                // Every tab event hides the keyboard, so a keyboard opened on one page is not
                // carried to another.
                hideKeyboard();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                hideKeyboard();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                hideKeyboard();
            }
        });
    }


    @OnClick({R.id.update})
    public void update() {
        // Joins the disease names with commas and strips the trailing one: names "A" and "B" give
        // "A,B," and then "A,B". An empty or null list leaves strDisease unchanged.
        if (diseaseModelList != null && diseaseModelList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (DiseaseModel diseaseModel : diseaseModelList) {
                builder.append(diseaseModel.getName());
                builder.append(",");
            }
            //Check if lastIndexOf() found any occurrence or not
            int lastIndex = builder.lastIndexOf(",");
            if (lastIndex != -1) {
                //Replace the last occurrence of given string from the specified builder
                builder.replace(lastIndex, lastIndex + 1, "");
            }
            strDisease = builder.toString();
        }


        // The upload needs a connection; offline the user gets a vibration and an error toast, and
        // nothing is sent.
        if (isNetworkConnected()) {
            UpdateUiWs();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), ProfileActivity.this);
        }
    }


    private void setAppBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_default));
        try {
            // requireNonNull throws when no action bar was set, and the catch prints the trace.
            // With the title hidden, the toolbar shows only the up arrow.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow follows the same path as onBackPressed: save and close on
            // reply when online, close at once when offline.
            case android.R.id.home:
                isBack = true;
                if (isNetworkConnected()) {
                    UpdateUiWs();
                } else {
                    finish();
                    slideRightToLeft();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        isBack = true;
        // Online, the close is deferred to updateUserProfile, which runs when a reply with code
        // 200 arrives.
        if (isNetworkConnected()) {
            UpdateUiWs();
        } else {
            finish();
            slideRightToLeft();
        }
    }


    /*
     *
     * Hitting the update ws of the user
     *
     * */
    public void UpdateUiWs() {
        showLoading("");

        // strDisease is reloaded from the stored "DISEASE" value before the request is built.
        strDisease = SharedData.getString(ProfileActivity.this, "DISEASE");

        UpdateMainRequest updateMainRequest = new UpdateMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(ProfileActivity.this).create(ApiHelper.class);

        // Each optional stored value that reads as null is sent as "". The user id, IMEI and
        // device token are passed exactly as read.
        try {
            if (SharedData.getString(ProfileActivity.this, "USERNAME") != null) {
                updateMainRequest.setName(SharedData.getString(ProfileActivity.this, "USERNAME"));
            } else {
                updateMainRequest.setName("");
            }
            if (SharedData.getString(ProfileActivity.this, "DOB") != null) {
                updateMainRequest.setDob(SharedData.getString(ProfileActivity.this, "DOB"));
            } else {
                updateMainRequest.setDob("");
            }
            // A null or empty disease string is sent as "".
            if (strDisease == null || strDisease.equalsIgnoreCase("")) {
                updateMainRequest.setDisease("");
            } else {
                updateMainRequest.setDisease(strDisease);
            }
            if (SharedData.getString(ProfileActivity.this, "PROFILE_GENDER") != null) {
                updateMainRequest.setGender(SharedData.getString(ProfileActivity.this, "PROFILE_GENDER"));
            } else {
                updateMainRequest.setGender("");
            }
            if (SharedData.getString(ProfileActivity.this, "PROFILE_HEIGHT") != null) {
                updateMainRequest.setHeightFitInc(SharedData.getString(ProfileActivity.this, "PROFILE_HEIGHT"));
            } else {
                updateMainRequest.setHeightFitInc("");
            }
            if (SharedData.getString(ProfileActivity.this, "PHONE_NUMBER") != null) {
                updateMainRequest.setPhone(SharedData.getString(ProfileActivity.this, "PHONE_NUMBER"));
            } else {
                updateMainRequest.setPhone("");
            }

            updateMainRequest.setUserid(SharedData.getString(ProfileActivity.this, "USER_ID"));
            if (SharedData.getString(ProfileActivity.this, "PROFILE_WEIGHT") != null) {
                updateMainRequest.setWeightKg(SharedData.getString(ProfileActivity.this, "PROFILE_WEIGHT"));
            } else {
                updateMainRequest.setWeightKg("");
            }
            updateMainRequest.setImei(SharedData.getString(ProfileActivity.this, "IMEI"));
            updateMainRequest.setDeviceType("Android");
            updateMainRequest.setDeviceToken(SharedData.getString(ProfileActivity.this, "REFRESHED_TOKEN"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonElement> responseCall = apiHelper.doServerUpdateProfileApiCall(updateMainRequest);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // A non-200 code shows the HTTP message and, like onFailure, leaves the screen
                // open even when isBack is set.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // A body that cannot be parsed throws here; the trace is printed and
                            // nothing is saved or closed.
                            UpdateMainResponse updateMainResponse = gson.fromJson(response.body(), UpdateMainResponse.class);
                            updateUserProfile(updateMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), ProfileActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), ProfileActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }


    /*
     *
     * shared preference to save the updated profile values
     *
     * */

    private void updateUserProfile(UpdateMainResponse updateMainResponse) {
        try {
            // On a status of "true", ignoring case, each returned field overwrites its SharedData
            // key. The returned height is stored under both PROFILE_HEIGHT and CAL_HEIGHT, and
            // ISLOGIN is set to "true".
            if (updateMainResponse.getStatus() != null && updateMainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(ProfileActivity.this, "EMAIL", updateMainResponse.getResponse().getEmail());
                SharedData.saveString(ProfileActivity.this, "USER_ID", String.valueOf(updateMainResponse.getResponse().getId()));
                SharedData.saveString(ProfileActivity.this, "PROFILE_GENDER", updateMainResponse.getResponse().getGender());
                SharedData.saveString(ProfileActivity.this, "PHONE_NUMBER", updateMainResponse.getResponse().getPhone());
                SharedData.saveString(ProfileActivity.this, "USERNAME", updateMainResponse.getResponse().getName());
                SharedData.saveString(ProfileActivity.this, "PROFILE_HEIGHT", updateMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(ProfileActivity.this, "CAL_HEIGHT", updateMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(ProfileActivity.this, "PROFILE_WEIGHT", updateMainResponse.getResponse().getWeightKg());
                SharedData.saveString(ProfileActivity.this, "REFFEREL", updateMainResponse.getResponse().getReferralCode());
                SharedData.saveString(ProfileActivity.this, "DEVICE_TYPE", updateMainResponse.getResponse().getDeviceType());
                SharedData.saveString(ProfileActivity.this, "DOB", updateMainResponse.getResponse().getDobn());
                SharedData.saveString(ProfileActivity.this, "ORGANISATION_ID", String.valueOf(updateMainResponse.getResponse().getOrganisationId()));
                SharedData.saveString(ProfileActivity.this, "ORGANISATION_LOGO", String.valueOf(updateMainResponse.getResponse().getOrganisationLogo()));
                SharedData.saveString(ProfileActivity.this, "ORGANISATION_CODE", String.valueOf(updateMainResponse.getResponse().getOrganisationCode()));
                SharedData.saveString(ProfileActivity.this, "ORGANISATION_NAME", String.valueOf(updateMainResponse.getResponse().getOrganisationName()));
                SharedData.saveString(ProfileActivity.this, "PROFILE_IMG", updateMainResponse.getResponse().getProfileImg());
                SharedData.saveString(ProfileActivity.this, "ISLOGIN", "true");

                // Closes with a success toast only when the upload came from back navigation;
                // uploads from the update control or the callback keep the screen open.
                if (isBack) {
                    Constant.showSuccessToast("Successfully saved", ProfileActivity.this);
                    finish();
                    slideRightToLeft();
                }
            } else {
                // With any other status nothing is saved, and the screen closes only for back
                // navigation.
                if (isBack) {
                    finish();
                    slideRightToLeft();
                }
            }
        } catch (Exception e) {
            // Reached, for example, when getResponse() returns null; the trace is printed and the
            // screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void profileCallbackDisease(List<DiseaseModel> diseaseModel) {
        // Stores the new list and uploads straight away through UpdateUiWs; unlike update(), no
        // connectivity check is made first.
        diseaseModelList = diseaseModel;
        UpdateUiWs();
    }
}
