// Stand-in for Firebase Auth's AuthResult, with the provider's profile of the signed-in user.
package com.google.firebase.auth;

import java.util.Map;

public class AuthResult {
    private final FirebaseUser user;
    private final AdditionalUserInfo info;

    AuthResult(FirebaseUser user, Map<String, Object> profile) {
        this.user = user;
        this.info = profile == null ? null : new AdditionalUserInfo(profile);
    }

    public FirebaseUser getUser() {
        return user;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return info;
    }

    /**
     * Only the profile is kept here, while Firebase's AdditionalUserInfo also reports the provider
     * id and whether the user is new.
     */
    public static class AdditionalUserInfo {
        private final Map<String, Object> profile;

        AdditionalUserInfo(Map<String, Object> profile) {
            this.profile = profile;
        }

        public Map<String, Object> getProfile() {
            return profile;
        }
    }
}
