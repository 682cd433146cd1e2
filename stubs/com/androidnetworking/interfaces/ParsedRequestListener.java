// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served here: only the members this app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Receives the parsed reply of a request, or its error, on the main thread.
 */
public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
