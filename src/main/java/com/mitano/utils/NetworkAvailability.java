package com.mitano.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used by screens and background services before a server call.
 */
public class NetworkAvailability {

    /**
     * True when the device has an active network that is connected or connecting. A missing
     * ConnectivityManager or context counts as offline.
     */
    public static boolean checkNetworkStatus(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Only static helpers here, so no instances can be created.
     */
    private NetworkAvailability() {
    }
}
