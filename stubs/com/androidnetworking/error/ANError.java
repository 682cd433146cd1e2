// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served here: only the members this app calls.
package com.androidnetworking.error;

/**
 * Why a request failed: no connection, an HTTP status other than 2xx, or a reply that could not be
 * parsed. The message says which.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
