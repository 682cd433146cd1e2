/*
 * Scans a QR code with the camera and checks it with a server before moving to an amount screen.
 * onCreate either asks for camera permission or builds the CodeScanner, starts preview and
 * installs the callbacks in scanMaroof; either way it fetches the incentive balance into
 * wallet_incentive and the amount field. A decode sets isScanned and switches to SINGLE mode so
 * one code is checked at a time; checkQRCodeWS posts it, and a true status hands the amount and
 * code text to IncentiveAmountActivity. No network, a non-200 reply, a network failure, a false
 * status or an exception put the scanner back in CONTINUOUS mode with isScanned cleared. onResume
 * restarts the preview and onPause releases the camera.
 */
package com.mitano.incentive;

import static android.Manifest.permission.CAMERA;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.incentive.CheckQRCodeRequest;
import com.mitano.model.incentive.CheckQRCodeResponse;
import com.mitano.model.incentive.IncentiveAvailBalRequest;
import com.mitano.model.incentive.IncentiveAvailBalResponse;
import com.mitano.qrcode.CodeScanner;
import com.mitano.qrcode.CodeScannerView;
import com.mitano.qrcode.ScanMode;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeIncentiveActivity extends BaseActivity {

    @BindView(R.id.btn_close)
    AppCompatImageButton btn_close;
    @BindView(R.id.history)
    AppCompatImageButton history;
    @BindView(R.id.light_switch)
    AppCompatImageButton light_switch;
    @BindView(R.id.scanner_view)
    CodeScannerView scanner_view;
    @BindView(R.id.wallet_incentive)
    AppCompatTextView wallet_incentive;
    /**
     * Holds the torch state last asked for; setDrawableToLightSwitch picks the button icon from
     * it.
     */
    private boolean isFlashOn = false;
    /**
     * Stays null until camera permission is granted, either at onCreate or in
     * onRequestPermissionsResult.
     */
    CodeScanner mCodeScanner;

    /**
     * Matched in onRequestPermissionsResult to recognise the reply to this screen's camera
     * request.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 110;

    /**
     * Set to true by a decode and cleared when its check ends or fails; decodes that arrive in
     * between are ignored.
     */
    boolean isScanned = false;

    /**
     * Balance text from getBalanceWS, forwarded as the AMOUNT extra; it is still "" if that reply
     * has not come back or did not parse.
     */
    private String amount = "";
    /**
     * Raw text of the last decoded code, sent to the server and forwarded as the QRCODE extra.
     */
    private String qrCodeUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_incentive_qrcode);

        ButterKnife.bind(QRCodeIncentiveActivity.this);

        // Without permission, creating the scanner waits for the permission reply; the balance
        // request below still runs.
        if (!checkCameraPermission(QRCodeIncentiveActivity.this)) {
            requestCameraPermissions(QRCodeIncentiveActivity.this, CAMERA_PERMISSION_REQUEST_CODE);
        } else {
            mCodeScanner = new CodeScanner(QRCodeIncentiveActivity.this, scanner_view);
            if (mCodeScanner != null) {
                try {
                    // A failed camera start is logged and swallowed so the screen still opens;
                    // tapping scanner_view retries it.
                    mCodeScanner.startPreview();
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            scanMaroof();
        }

        // The balance is fetched whatever the camera permission is.
        if(isNetworkConnected()){
            getBalanceWS();
        }else{
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), QRCodeIncentiveActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the preview that onPause released, in CONTINUOUS mode, because a decode
        // switches the scanner to SINGLE.
        try {
            if (mCodeScanner != null) {
                mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                mCodeScanner.startPreview();
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera before super.onPause so it is free while this screen is not in
        // front.
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    /**
     * Returns true only when CAMERA is granted; the list never holds more than that one entry.
     */
    private boolean checkCameraPermission(Activity activity) {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity, CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(CAMERA);
        }

        return listPermissionsNeeded.isEmpty();
    }

    //now request for permissions
    public void requestCameraPermissions(Activity activity, int requestCode) {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(QRCodeIncentiveActivity.this, CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Asks only when permission is missing; if it is already granted no request is made
            // and no result callback follows.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                // CAMERA is pre-filled as granted, then overwritten by each returned result; an
                // empty grantResults, as when the request is interrupted, leaves the screen
                // unchanged.
                Map<String, Integer> perms = new HashMap<>();

                perms.put(CAMERA, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    // The stored Integer is unboxed to compare with PERMISSION_GRANTED.
                    if (perms.get(CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        mCodeScanner = new CodeScanner(QRCodeIncentiveActivity.this, scanner_view);
                        if (mCodeScanner != null) {
                            try {
                                mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                                mCodeScanner.startPreview();
                            } catch (Exception | OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                        scanMaroof();
                    } else {
                        // Android reports a rationale as true after a plain denial, so the user is
                        // asked again; false after "don't ask again", so only the settings route
                        // is left.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) QRCodeIncentiveActivity.this, CAMERA)) {
                            showDialogOK(getResources().getString(R.string.some_req_permissions));
                        } else {
                            explain(getResources().getString(R.string.open_settings));
                        }
                    }
                }

                break;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and both of its buttons ask for the
     * permission again.
     */
    private void showDialogOK(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(QRCodeIncentiveActivity.this);

        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {
                    requestCameraPermissions(QRCodeIncentiveActivity.this, CAMERA_PERMISSION_REQUEST_CODE);
                    dialog.cancel();
                });

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    requestCameraPermissions(QRCodeIncentiveActivity.this, CAMERA_PERMISSION_REQUEST_CODE);
                    dialog.cancel();
                });

        AlertDialog dialog = builder.create();

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Offers a single button, which opens this app's details page in system settings and closes
     * the scanner screen.
     */
    private void explain(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(QRCodeIncentiveActivity.this);

        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                (dialog, which) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                });

        AlertDialog dialog = builder.create();

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Installs the error and decode callbacks; it runs only after mCodeScanner has been created.
     */
    private void scanMaroof(){

        try {

            // The error is posted to the main looper after 500 ms, so the toast and finish run on
            // the UI thread whatever thread reports the error.
            mCodeScanner.setErrorCallback(error -> new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Constant.showErrorToast(error.getMessage(), getApplicationContext());
                    finish();
                }
            }, 500));

            mCodeScanner.setDecodeCallback(result -> {

                // Gate: the first decode claims the slot, and later decodes are dropped until the
                // slot is reset.
                if (!isScanned) {
                    isScanned = true;
                    // SINGLE mode stops further decoding while the server check is pending.
                    mCodeScanner.setScanMode(ScanMode.SINGLE);

                    qrCodeUrl = result.getText();

                    if(isNetworkConnected()){
                        checkQRCodeWS(qrCodeUrl);

                    }else{
                        vibrate();

                        // Shows the offline toast and, after 500 ms, re-arms the scanner for
                        // another try.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());

                                mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                                isScanned = false;
                            }
                        }, 500);
                    }
                }
            });

        } catch (Exception e) {
            // If installing the callbacks throws, the scanner is still left in CONTINUOUS mode
            // with the gate open.
            e.printStackTrace();
            mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
            isScanned = false;
        }
    }

    @OnClick({R.id.btn_close, R.id.scanner_view, R.id.history, R.id.light_switch})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_close:
                finish();
                slideRightToLeft();

                break;

            // Tapping the preview starts it again, for example after a start in onCreate or
            // onResume failed.
            case R.id.scanner_view:

                try {
                    if (mCodeScanner != null) {
                        mCodeScanner.startPreview();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }

                break;

            case R.id.history:

                // Unlike the receipt screen, this passes false, false to openActivity and slides
                // left to right.
                openActivity(QRCodeIncentiveActivity.this, IncentiveHistoryActivity.class, false, false);
                slideLeftToRight();

                break;

            case R.id.light_switch:

                // The state is flipped first, so the icon reflects the new state: true shows
                // button_torch_off and false shows button_torch_on.
                isFlashOn = !isFlashOn;

                if (mCodeScanner != null) {

                    try {
                        mCodeScanner.setFlashEnabled(isFlashOn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setDrawableToLightSwitch();
                }

                break;
        }
    }

    private void setDrawableToLightSwitch() {
        Drawable drawable;

        if (isFlashOn) {
            drawable = getResources().getDrawable(R.drawable.button_torch_off);
        } else {
            drawable = getResources().getDrawable(R.drawable.button_torch_on);
        }

        light_switch.setBackground(drawable);
    }

    /**
     * Empty body: the back key does nothing here, and only btn_close leaves the screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void checkQRCodeWS(String url) {
        // The loader stays up until a reply or failure calls hideLoading.
        showLoading("");

        CheckQRCodeRequest request = new CheckQRCodeRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // The request carries the stored user id and IMEI plus the decoded code; an exception
            // while filling it is logged and the request is still sent.
            request.setUserid(SharedData.getString(QRCodeIncentiveActivity.this, "USER_ID"));
            request.setImei(SharedData.getString(QRCodeIncentiveActivity.this, "IMEI"));
            request.setQrCode(url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> mService = apiHelper.doServerCheckQRCOde(request);
        mService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();

                // Only a 200 reply with a body is parsed; a Gson error resets the scanner so the
                // code can be scanned again.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();

                        try {
                            CheckQRCodeResponse modal = gson.fromJson(response.body(), CheckQRCodeResponse.class);
                            qrCodeResponse(modal);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                            isScanned = false;
                        }
                    }
                } else {
                    vibrate();

                    // On a non-200 reply the phone vibrates now, and after 500 ms the HTTP reason
                    // is shown and scanning is re-armed.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constant.showErrorToast(response.message(), getApplicationContext());

                            mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                            isScanned = false;
                        }
                    }, 500);

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Everything here is delayed by 500 ms, including hideLoading, so the loader stays
                // up until the toast appears.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());

                        vibrate();
                        hideLoading();

                        mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                        isScanned = false;
                    }
                }, 500);
            }
        });
    }

    private void qrCodeResponse(CheckQRCodeResponse modal) {

        try {
            // The status must be the string "true" in any case, so "TRUE" passes while null or
            // "false" goes to the error branch.
            if (modal.getStatus() != null && modal.getStatus().equalsIgnoreCase("true")) {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The gate is reset before leaving, although finish closes this screen
                        // right after.
                        mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                        isScanned = false;

                        Constant.showSuccessToast(modal.getMessage(), getApplicationContext());

                        Intent intent = new Intent(getApplicationContext(), IncentiveAmountActivity.class);
                        // Example: with a balance of "250" and scanned text "abc", the next screen
                        // gets AMOUNT "250" and QRCODE "abc".
                        intent.putExtra("AMOUNT", amount);
                        intent.putExtra("QRCODE", qrCodeUrl);
                        startActivity(intent);
                        finish();
                        slideLeftToRight();
                    }
                }, 500);


            } else {
                vibrate();

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                        isScanned = false;

                        Constant.showErrorToast(modal.getMessage(), getApplicationContext());
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
            isScanned = false;
        }
    }

    /**
     * Sends the same user id and IMEI as the QR check, but with no code, to read the incentive
     * balance.
     */
    private void getBalanceWS() {
        showLoading("");

        IncentiveAvailBalRequest request = new IncentiveAvailBalRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(QRCodeIncentiveActivity.this, "USER_ID"));
            request.setImei(SharedData.getString(QRCodeIncentiveActivity.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> mService = apiHelper.doServerIncentiveBalance(request);
        mService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();

                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();

                        try {
                            IncentiveAvailBalResponse modal = gson.fromJson(response.body(), IncentiveAvailBalResponse.class);
                            incentiveAvailBalResponse(modal);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mCodeScanner.setScanMode(ScanMode.CONTINUOUS);
                            isScanned = false;
                        }
                    }
                } else {
                    // A non-200 reply only shows the HTTP reason; amount keeps its earlier value.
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

    /**
     * Both branches store the balance and show it through the R.string.Rs format; a false status
     * also vibrates and shows the server message.
     */
    private void incentiveAvailBalResponse(IncentiveAvailBalResponse modal) {

        try {
            if (modal.getStatus() != null && modal.getStatus().equalsIgnoreCase("true")) {

                amount = modal.getBalance();
                wallet_incentive.setText(getResources().getString(R.string.Rs, amount));

            } else {
                amount = modal.getBalance();
                wallet_incentive.setText(getResources().getString(R.string.Rs, amount));

                vibrate();
                Constant.showErrorToast(modal.getMessage(), QRCodeIncentiveActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
