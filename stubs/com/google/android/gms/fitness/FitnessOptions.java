// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The data types and access the app asks the user to grant, as a sign-in extension: each type
 * implies the Google Fit OAuth scope of its category (activity or location), read or write.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String scope : scopes) {
            list.add(new Scope(scope));
        }
        return list;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder addDataType(DataType dataType, int access) {
            boolean location = dataType == DataType.TYPE_DISTANCE_DELTA || dataType == DataType.AGGREGATE_DISTANCE_DELTA;
            scopes.add("https://www.googleapis.com/auth/fitness." + (location ? "location" : "activity")
                    + (access == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
