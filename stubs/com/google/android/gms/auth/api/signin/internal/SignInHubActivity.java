// Stand-in for Google Sign-In's SignInHubActivity, where the user picks an account (Google
// sign-in is a service that is not rebuilt here): it signs in, without network, as this device's
// local identity, made once and kept in the app's preferences, and returns its ID token.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_CLIENT_ID = "serverClientId";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("com.google.android.gms.signin.local_identity", MODE_PRIVATE);
        String id = prefs.getString(EXTRA_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(EXTRA_ID, id).apply();
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_ID_TOKEN, "local-" + id));
        finish();
    }
}
