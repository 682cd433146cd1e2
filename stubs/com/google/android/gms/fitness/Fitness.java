// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Entry point to the phone's fitness store (see {@link HistoryClient} for where its data comes from).
 */
public final class Fitness {

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }
}
