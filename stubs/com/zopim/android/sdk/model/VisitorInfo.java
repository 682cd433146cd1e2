// Stand-in for Zopim chat (com.zopim.android:sdk), not served here: only the members this app calls. No chat is available.
package com.zopim.android.sdk.model;

/**
 * Who the visitor is (name, e-mail, phone). Kept only.
 */
public class VisitorInfo {

    private final String name;
    private final String email;
    private final String phoneNumber;

    private VisitorInfo(Builder builder) {
        this.name = builder.name;
        this.email = builder.email;
        this.phoneNumber = builder.phoneNumber;
    }

    public static class Builder {
        private String name;
        private String email;
        private String phoneNumber;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
