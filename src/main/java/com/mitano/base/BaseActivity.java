package com.mitano.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.mitano.R;
import com.mitano.callbacks.CallbackFragment;
import com.mitano.utils.Constant;
import com.mitano.utils.NetworkAvailability;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent of every screen. It offers the loading dialog, the connectivity check, vibration, screen
 * transitions, the keyboard, permission helpers and {@link #openActivity(Context, Class, boolean,
 * boolean)}. It is also the host the fragments ask through {@link CallbackFragment}.
 */
public class BaseActivity extends AppCompatActivity implements CallbackFragment {

    /**
     * The runtime permissions the app asks for together in {@link #requestPermissionsAll(Activity,
     * int)}.
     */
    private static final String[] APP_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };

    private static final long VIBRATE_SHORT_MS = 150;
    private static final long VIBRATE_LONG_MS = 800;

    /**
     * One modal loading dialog per screen. Repeated showLoading calls keep the one dialog, and a
     * single hideLoading closes it.
     */
    private Dialog loadingDialog;

    /**
     * Starts cls from ctx.
     *
     * @param finishCurrent true closes this screen, so back does not return to it
     * @param clearStack    true clears the back stack, so the new screen is the only one left
     *                      (after login or logout); this screen closes too
     */
    public void openActivity(Context ctx, Class<?> cls, boolean finishCurrent, boolean clearStack) {
        Context context = ctx != null ? ctx : this;
        Intent intent = new Intent(context, cls);
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (!(context instanceof Activity)) {
            // An application context can only start an activity into a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finishCurrent || clearStack) {
            finish();
        }
    }

    /*------------------------------------------------------------------------------------------
     * Loading dialog
     *----------------------------------------------------------------------------------------*/

    @Override
    public void showLoading(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Same dialog as {@link #showLoading(String)}; the leaderboard pages ask for it by this name.
     */
    @Override
    public void showLoadingLeaderboard(String message) {
        showLoading(message);
    }

    /**
     * Safe to call when nothing is shown, and after the screen has closed.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    /*------------------------------------------------------------------------------------------
     * Connectivity, vibration, keyboard, messages
     *----------------------------------------------------------------------------------------*/

    @Override
    public boolean isNetworkConnected() {
        return NetworkAvailability.checkNetworkStatus(this);
    }

    /**
     * Short buzz, used on every error.
     */
    @Override
    public void vibrate() {
        vibrateFor(VIBRATE_SHORT_MS);
    }

    public void vibrateLong() {
        vibrateFor(VIBRATE_LONG_MS);
    }

    private void vibrateFor(long millis) {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(millis);
            }
        } catch (Exception e) {
            // No VIBRATE permission or no vibrator: nothing to do.
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void successSnackBar(String message) {
        showSnackBar(message, false);
    }

    @Override
    public void errorSnackBar(String message) {
        showSnackBar(message, true);
    }

    private void showSnackBar(String message, boolean error) {
        View root = findViewById(android.R.id.content);
        try {
            Snackbar snackbar = Snackbar.make(root, message == null ? "" : message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(error ? Color.RED : Color.rgb(0x2E, 0x7D, 0x32));
            snackbar.show();
        } catch (Exception e) {
            // No content view or no suitable theme: the message still shows as a toast.
            if (error) {
                Constant.showErrorToast(message, this);
            } else {
                Constant.showSuccessToast(message, this);
            }
        }
    }

    /*------------------------------------------------------------------------------------------
     * Transitions, called right after startActivity/openActivity or finish
     *----------------------------------------------------------------------------------------*/

    /**
     * The new screen comes in from the right and the old one leaves to the left.
     */
    @Override
    public void slideRightToLeft() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The new screen comes in from the left and the old one leaves to the right.
     */
    @Override
    public void slideLeftToRight() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * The new screen rises from the bottom and the old one leaves at the top.
     */
    @Override
    public void slideBottomToTop() {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    /**
     * The new screen drops from the top and the old one leaves at the bottom.
     */
    @Override
    public void slideTopToBottom() {
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    /**
     * Cross-fade.
     */
    @Override
    public void innToOut() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /*------------------------------------------------------------------------------------------
     * Permissions
     *----------------------------------------------------------------------------------------*/

    /**
     * True when fine location is granted. It asks for nothing.
     */
    @Override
    public boolean checkLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for every app permission not yet granted. The answer arrives in the activity's
     * onRequestPermissionsResult with requestCode.
     */
    public void requestPermissionsAll(Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : APP_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
