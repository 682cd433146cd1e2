/*
 * Shows one restaurant's loyalty page and runs its QR scan flow. onCreate reads the POI
 * parcelable, fills the header views, stores the restaurant id and name in static fields, builds
 * the three tabs and requests the loyalty stages from the server. A scan tap passes through
 * clickLoyaltyScan, the camera permission check and the QR scanner. The scanned text comes back in
 * onActivityResult and is posted by scanLoyaltyWS. On a successful reply, loyaltyScanResponse
 * reads the new visit count against the stage list saved by loyaltyDetails, opens
 * CongratsLoyaltyActivity with the reached and next offers, and closes this screen.
 */
package com.mitano.loyalty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackClickLoyaltyScan;
import com.mitano.loyalty.adapter.RestaurantsPagerAdapter;
import com.mitano.model.loyaltydetails.LoyaltyDetailsData;
import com.mitano.model.loyaltydetails.LoyaltyDetailsMainResponse;
import com.mitano.model.loyaltydetails.LoyaltyDetailsRequest;
import com.mitano.model.loyaltylist.LoyaltyMaroofData;
import com.mitano.model.loyaltyscan.LoyaltyScanRequest;
import com.mitano.model.loyaltyscan.LoyaltyScanResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.CustomViewPager;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyPOIActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, CallbackClickLoyaltyScan {

    @BindView(R.id.poi_address)
    AppCompatTextView poi_address;
    @BindView(R.id.simple_title)
    AppCompatTextView simple_title;
    @BindView(R.id.descriptionTv)
    AppCompatTextView descriptionTv;
    @BindView(R.id.restaurant_image)
    AppCompatImageView restaurant_image;
    @BindView(R.id.restaurants_tab_layout)
    TabLayout restaurants_tab_layout;
    @BindView(R.id.restaurants_view_pager)
    CustomViewPager restaurants_view_pager;

    /**
     * Set from the "POI" intent extra in onCreate. It stays null when that extra is absent; then
     * the header views are not filled and both call buttons fall into the not-found toast.
     */
    LoyaltyMaroofData loyaltyModel = null;
    /**
     * Visit count from the last details reply. currentVisit holds the count from the last
     * successful scan reply.
     */
    String previousVisit = "";
    String currentVisit = "";
    /**
     * These are static, so the id and name outlive this instance and are shared by every instance.
     * onCreate overwrites them only when a POI extra arrives. Without one, both web calls send the
     * previous id, or 0 on first use.
     */
    public static int poiID = 0;
    public static String poiName = "";

    /**
     * Ordered loyalty stages from the details reply. loyaltyScanResponse indexes into it by visit
     * count, so it must be filled before a successful scan reply can open the congrats screen.
     */
    List<LoyaltyDetailsData> loyaltyDetailsDataList = new ArrayList<>();

    RestaurantsPagerAdapter restaurantsPagerAdapter = null;
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult respectively.
     */
    private final static int CAMERA_PERMISSION_REQUEST_CODE = 110;
    private final static int REQUEST_CODE_QR_SCAN = 1010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_loyalty_mf_new);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("POI")){
                loyaltyModel = intent.getParcelableExtra("POI");
            }
        }
        if (loyaltyModel != null){
            try {
                poi_address.setText(loyaltyModel.getData().getAddress());
                simple_title.setText(loyaltyModel.getData().getRestaurant_name());
                descriptionTv.setText(loyaltyModel.getData().getDiscription());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored before addPoiDetailsWS runs below, because the details request reads poiID as
            // its restaurant id.
            poiID = loyaltyModel.getData().getId();
            poiName = loyaltyModel.getData().getRestaurant_name();
            // A null or empty image name loads the bundled preview drawable directly. Otherwise
            // that drawable only stands in while the remote image loads.
            if (loyaltyModel.getData().getImageName() != null && !loyaltyModel.getData().getImageName().equalsIgnoreCase("")){
                Glide.with(this).load(loyaltyModel.getData().getImageName()).apply(new RequestOptions()
                        .placeholder(R.drawable.restaurant_preview)).into(restaurant_image);
            }else{
                Glide.with(this).load(R.drawable.restaurant_preview).into(restaurant_image);
            }
        }
        // The tabs are built synchronously. The details request that follows answers later, on its
        // own callback.
        plotTabs();
        // The stages a scan's reply is matched against.
        addPoiDetailsWS();

    }

    /**
     * Receives clicks on three views through the binding class. Back finishes with the slide
     * transition, and the order and call buttons share one branch.
     */
    @OnClick({R.id.join_back_view, R.id.call_phone, R.id.order_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;

            case R.id.order_now:
            case R.id.call_phone:
                // Both buttons dial the restaurant. A missing model, a null phone and an empty
                // phone all end in the same vibration and toast.
                if (loyaltyModel != null){
                    if (loyaltyModel.getData().getPhone() != null && !loyaltyModel.getData().getPhone().equalsIgnoreCase("")){
                        callPhone(loyaltyModel.getData().getPhone());
                    }else{
                        vibrate();
                        Constant.showErrorToast("Phone number not found!", this);
                    }
                }
                else{
                    vibrate();
                    Constant.showErrorToast("Phone number not found!", this);
                }

                break;
        }
    }


    /**
     * Behaves like the back view: finish first, then run the slide transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }
    /**
     * The slider and pager callbacks are required by the implemented interfaces and do nothing
     * here.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**************************************
     * adding details
     **************************************/
    private void addPoiDetailsWS() {
        // The loading indicator stays up until the callback runs. hideLoading runs for every reply
        // code and on failure, but only a 200 with a body is parsed. A non-200 reply or a parse
        // error leaves the previous stages in place and shows no message.
        showLoading("");
        LoyaltyDetailsRequest requestObj = new LoyaltyDetailsRequest();
        ApiHelper apiHelper = ApiClient.getClient(LoyaltyPOIActivity.this).create(ApiHelper.class);
        try {
            // USER_ID is read from shared data. The restaurant id is poiID turned into text, so 42
            // is sent as "42". If a setter throws, the trace is printed and the request is still
            // sent.
            requestObj.setUserid(SharedData.getString(LoyaltyPOIActivity.this, "USER_ID"));
            requestObj.setRestaurantId(String.valueOf(poiID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiHelper.doLoyaltyDetails(requestObj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // Gson maps the raw JSON tree onto LoyaltyDetailsMainResponse. Any
                            // exception from the mapping, or from loyaltyDetails, is printed and
                            // swallowed.
                            LoyaltyDetailsMainResponse responseLoyaltyDetails = gson.fromJson(response.body(), LoyaltyDetailsMainResponse.class);
                            loyaltyDetails(responseLoyaltyDetails);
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

    private void loyaltyDetails(LoyaltyDetailsMainResponse response) {
        try {
            // A null or empty stage list leaves both previousVisit and the stored list untouched.
            if (response.getData() != null && response.getData().size() > 0){
                addDiscountsData(response.getData(), response.getVisit());
                previousVisit = response.getVisit();

                // add data to array
                if (loyaltyDetailsDataList != null && loyaltyDetailsDataList.size() > 0){
                    // The old list object is emptied before the field is pointed at the reply's
                    // list.
                    loyaltyDetailsDataList.clear();
                }
                loyaltyDetailsDataList = response.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDiscountsData(List<LoyaltyDetailsData> data, String visit) {
        // Builds a LoyaltySubScansAdapterNew over the stages and the current visit count, with
        // this activity registered as its scan callback.
        LoyaltySubScansAdapterNew subScansAdapter = new LoyaltySubScansAdapterNew(data, visit, this);
        subScansAdapter.setCallbackClickLoyaltyScan(this);
        subScansAdapter.notifyDataSetChanged();
    }


    /*********************
     * getting scan or call back
     *
     ********************/

    @Override
    public void clickLoyaltyScan(LoyaltyDetailsData loyaltyDetailsData, String visit) {
        // Both strings must be plain integers. Anything else makes parseInt throw
        // NumberFormatException out of this method.
        int visitHere = Integer.parseInt(visit);
        int loyaltyQr = Integer.parseInt(loyaltyDetailsData.getScanValue());

        // if visit + 1 = loyaltyQr
        if (visitHere + 1 == loyaltyQr){
            //scan
            // request permission
            if (checkCameraPermission(LoyaltyPOIActivity.this)){
                if (isNetworkConnected()){
                    // open scanner
                    Intent i = new Intent(LoyaltyPOIActivity.this, QrCodeActivity.class);
                    startActivityForResult(i, REQUEST_CODE_QR_SCAN);
                }else{
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                }
            }else{
                requestCameraPermissions(LoyaltyPOIActivity.this, CAMERA_PERMISSION_REQUEST_CODE);
            }
        }
    }


    /****************************
     * Checking permissions before scan or giving feedback
     ***************************/
    private boolean checkCameraPermission(Activity context) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. So the list stays empty, and true is
        // returned, only when the camera permission is already held.
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        List<String> permission = new ArrayList<String>();
        if (camera != 0) {
            permission.add(Manifest.permission.CAMERA);
        }
        return permission.isEmpty();
    }

    /**
     * Asks the system only when the permission is missing. The answer arrives in
     * onRequestPermissionsResult under the given requestCode.
     */
    public void requestCameraPermissions(final Activity context, final int requestCode) {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> permission = new ArrayList<String>();
        if (camera != 0) {
            permission.add(Manifest.permission.CAMERA);
        }
        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(context, permission.toArray(new String[permission.size()]), requestCode);
        }
    }

    /**
     * Shown after a denial when the system still allows asking. Both buttons send the permission
     * request again, and the dialog cannot be dismissed any other way.
     */
    private void showDialogCamera(String message) {
        // display dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            requestCameraPermissions(LoyaltyPOIActivity.this, CAMERA_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            requestCameraPermissions(LoyaltyPOIActivity.this, CAMERA_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });
        AlertDialog alertDialog1 = alertDialog.create();
        if (!alertDialog1.isShowing()) {
            alertDialog1.show();

        }
    }

    /**
     * Its single button opens this app's details page in system settings, built from the package
     * name in a new task, and then finishes this activity.
     */
    private void explain(String msg) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.yes), (paramDialogInterface, paramInt) -> {
            paramDialogInterface.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
            finish();
        });
        AlertDialog alertDialog = dialog.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Results are copied into a map keyed by permission name, with the camera preset to 0.
            // An empty grantResults array, as when the request is interrupted, ends the flow with
            // no action.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(Manifest.permission.CAMERA, 0);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // When granted, the scanner opens straight away. When denied,
                // shouldShowRequestPermissionRationale decides: true shows the retry dialog, and
                // false, as after the user chose not to be asked again, sends the user to app
                // settings.
                if (perms.get(Manifest.permission.CAMERA) == 0) {
                    // open scanner
                    Intent i = new Intent(LoyaltyPOIActivity.this, QrCodeActivity.class);
                    startActivityForResult(i, REQUEST_CODE_QR_SCAN);
                } else {
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // explain the user permission
                        showDialogCamera(getResources().getString(R.string.some_req_permissions));
                    } else {
                        //explain why do you need permission
                        explain(getResources().getString(R.string.open_settings));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the scanner request is handled. A cancelled scan, or null
        // data, returns quietly.
        if (requestCode == REQUEST_CODE_QR_SCAN && resultCode == RESULT_OK) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
            // send this code to webservice
            if (isNetworkConnected()){
                scanLoyaltyWS(result);
            }else{
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
            }
        }
    }

    /**************************
     * sending scan result
     *************************/

    private void scanLoyaltyWS(String result) {
        // Unlike the details call, the loading indicator is hidden first and most failures reach
        // the user. A non-200 code toasts the HTTP reason phrase, and a transport failure toasts
        // the throwable's message. Only a parse error is printed without a message.
        showLoading("");
        LoyaltyScanRequest loyaltyScanRequest = new LoyaltyScanRequest();
        ApiHelper apiHelper = ApiClient.getClient(LoyaltyPOIActivity.this).create(ApiHelper.class);
        try {
            loyaltyScanRequest.setUserid(SharedData.getString(LoyaltyPOIActivity.this, "USER_ID"));
            // The request carries the user id, the scanned text as qid and poiID as the restaurant
            // id.
            loyaltyScanRequest.setQid(result);
            loyaltyScanRequest.setRestaurantId(String.valueOf(poiID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiHelper.doLoyaltyScan(loyaltyScanRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if(response.code() == 200){
                    if (response.body() != null){
                        // response
                        Gson gson = new Gson();
                        try{
                            LoyaltyScanResponse responseLoyalty = gson.fromJson(response.body(), LoyaltyScanResponse.class);
                            loyaltyScanResponse(responseLoyalty);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{
                    // error
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                vibrate();
                Constant.showErrorToast(t.getMessage(), getApplicationContext());
            }
        });
    }

    private void loyaltyScanResponse(LoyaltyScanResponse response) {
        try {
            // Success means the status string "true", in any letter case. Any other status,
            // including null, toasts the server's message.
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")){
                currentVisit = response.getVisitcount();
                // With no stored stages nothing happens, even on success, since there are no
                // offers to name.
                if (loyaltyDetailsDataList != null && loyaltyDetailsDataList.size() > 0){
                    // visitcount must be numeric. A parse failure, a count of 0 (which asks for
                    // index -1), or a count above the number of stages throws into the catch
                    // below, and nothing opens. As another example, with three stages and a count
                    // of 2, NEXT_OFFER comes from index 2 and PRE_OFFER from index 1.
                    int visitCount = Integer.parseInt(currentVisit);
                    // call activity with the below data
                    // string offer next
                    // string offer prev
                    // String poi name
                    // int poi id
                    Intent intent = new Intent(LoyaltyPOIActivity.this, CongratsLoyaltyActivity.class);
                    // visitCount counts from 1 and names the stage just reached. PRE_OFFER is
                    // therefore the item at visitCount - 1, and NEXT_OFFER is the one after it.
                    // With five stages and visitCount 3, PRE_OFFER is the third offer and
                    // NEXT_OFFER the fourth. At the last stage, the next offer wraps round to
                    // the first.
                    if (visitCount >= loyaltyDetailsDataList.size()){
                        intent.putExtra("NEXT_OFFER", loyaltyDetailsDataList.get(0).getOffer());
                        intent.putExtra("PRE_OFFER", loyaltyDetailsDataList.get(visitCount - 1).getOffer());
                    }else{
                        intent.putExtra("NEXT_OFFER", loyaltyDetailsDataList.get(visitCount).getOffer());
                        intent.putExtra("PRE_OFFER", loyaltyDetailsDataList.get(visitCount - 1).getOffer());
                    }
                    intent.putExtra("POI_NAME", poiName);
                    intent.putExtra("POI_ID", poiID);

                    // The congrats screen is started before finish(), so it takes this screen's
                    // place. The slide animation runs after both.
                    startActivity(intent);
                    finish();
                    slideLeftToRight();
                }
            }else{
                vibrate();
                Constant.showErrorToast(response.getMessage(), LoyaltyPOIActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a congratulations dialog that cannot be dismissed, from the claimed and next offer
     * texts. OK reloads the stages when online and toasts otherwise; Cancel only closes it.
     */
    private void congratsPopup(String message, String data){
        AlertDialog.Builder builder = new AlertDialog.Builder(LoyaltyPOIActivity.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Congratulations");
        String str = "You successfully claimed "+message+". Visit next time and get "+data;
        builder.setMessage(str);
        builder.setCancelable(false);

        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            dialog.cancel();
            if (isNetworkConnected()){
                // reload loyalty details
                addPoiDetailsWS();
            }else{
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so no
     * call permission is needed.
     */
    void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }


    /**--------------------------------**/
    //  Plot Tabs data
    /**--------------------------------**/
    private void plotTabs() {
        // Adds three tabs in a fixed order, and their positions double as pager page indexes.
        restaurants_tab_layout.addTab(restaurants_tab_layout.newTab().setText("Discounts"));
        restaurants_tab_layout.addTab(restaurants_tab_layout.newTab().setText("Menu"));
        restaurants_tab_layout.addTab(restaurants_tab_layout.newTab().setText("Hygiene"));
        restaurants_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        restaurants_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // The adapter's page count is the tab count. An offscreen limit equal to that count keeps
        // every page alive while switching.
        restaurantsPagerAdapter = new RestaurantsPagerAdapter(getSupportFragmentManager(), restaurants_tab_layout.getTabCount());
        restaurants_view_pager.setOffscreenPageLimit(restaurants_tab_layout.getTabCount());
        restaurants_view_pager.setAdapter(restaurantsPagerAdapter);
        // Syncing runs both ways. Pager swipes move the tab indicator through this listener, and
        // tab taps move the pager through the listener below.
        restaurants_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(restaurants_tab_layout));

        restaurants_view_pager.setCurrentItem(0);

        restaurants_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                restaurants_view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


}
