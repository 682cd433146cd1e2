// Stand-in for Zopim chat (com.zopim.android:sdk), not served here: only the members this app calls. No chat is available.
package com.zopim.android.sdk.prechat;

import android.content.Context;

import com.zopim.android.sdk.api.ZopimChat;

/**
 * The chat screen. There is no chat here, so {@link #startActivity} opens nothing.
 */
public final class ZopimChatActivity {

    private ZopimChatActivity() {
    }

    public static void startActivity(Context context, ZopimChat.SessionConfig config) {
    }
}
