package com.mitano.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mitano.callbacks.CallbackFragment;
import com.mitano.utils.NetworkAvailability;

/**
 * Parent of every page fragment. Loading, vibration and transitions are the host screen's, asked
 * for through {@link CallbackFragment} (every BaseActivity is one).
 */
public class BaseFragment extends Fragment {

    /**
     * The host kept from onAttach. It is not cleared on detach, so a reply that arrives after the
     * page left its pager can still close the host's loading dialog.
     */
    private CallbackFragment callbackFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CallbackFragment) {
            callbackFragment = (CallbackFragment) context;
        }
    }

    public void showLoading(String message) {
        if (callbackFragment != null) {
            callbackFragment.showLoading(message);
        }
    }

    public void showLoadingLeaderboard(String message) {
        if (callbackFragment != null) {
            callbackFragment.showLoadingLeaderboard(message);
        }
    }

    public void hideLoading() {
        if (callbackFragment != null) {
            callbackFragment.hideLoading();
        }
    }

    public boolean isNetworkConnected() {
        if (callbackFragment != null) {
            return callbackFragment.isNetworkConnected();
        }
        return NetworkAvailability.checkNetworkStatus(getContext());
    }

    public void vibrate() {
        if (callbackFragment != null) {
            callbackFragment.vibrate();
        }
    }

    public void slideLeftToRight() {
        if (callbackFragment != null) {
            callbackFragment.slideLeftToRight();
        }
    }

    public void slideRightToLeft() {
        if (callbackFragment != null) {
            callbackFragment.slideRightToLeft();
        }
    }
}
