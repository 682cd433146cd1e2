/*
 * Set of UI helpers a host exposes to its callers: loading indicators, success and error
 * snackbars, keyboard hiding, transition animations, vibration, a network check and a
 * location-permission check for a given Activity.
 */
package com.mitano.callbacks;

import android.app.Activity;

public interface CallbackFragment {
    void showLoading(String message);
    void hideLoading();
    void showLoadingLeaderboard(String message);
    boolean isNetworkConnected();
    void successSnackBar(String message);
    void hideKeyboard();
    void innToOut();
    void slideTopToBottom();
    void slideBottomToTop();
    void slideRightToLeft();
    void slideLeftToRight();
    void errorSnackBar(String message);
    void vibrate();
    boolean checkLocationPermission(Activity activity) ;
}
