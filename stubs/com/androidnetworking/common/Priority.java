// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served here: only the members this app calls.
package com.androidnetworking.common;

/**
 * Priority of a request. Kept on the request only; requests are sent in the order they are made.
 */
public enum Priority {
    MEDIUM,
    HIGH
}
