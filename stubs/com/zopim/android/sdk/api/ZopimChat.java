// Stand-in for Zopim chat (com.zopim.android:sdk), not served here: only the members this app calls. No chat is available.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

/**
 * Chat settings. The visitor and the session settings are kept only; no chat session is ever
 * opened here.
 */
public class ZopimChat {

    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static class SessionConfig {
        private boolean fileSending;
        private String department;

        public SessionConfig fileSending(boolean enabled) {
            this.fileSending = enabled;
            return this;
        }

        public SessionConfig department(String department) {
            this.department = department;
            return this;
        }
    }
}
