// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served here: only the members this app calls.
package com.androidnetworking;

/**
 * Entry point for requests. Each request is sent with OkHttp and its reply parsed with Gson; the
 * listener is called on the main thread. When the system property {@code mitano.server} is set
 * (e.g. {@code http://127.0.0.1:8089}), the scheme, host and port of every URL are replaced by it.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
