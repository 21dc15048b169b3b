// Stand-in for the Facebook SDK's AccessToken (Facebook sign-in is a service that is not rebuilt
// here): the token of the local identity FacebookActivity signs in with.
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
