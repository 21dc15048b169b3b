// Stand-in for the Facebook SDK's FacebookActivity, where the user signs in (Facebook sign-in is a
// service that is not rebuilt here): it signs in, without network, as this device's local identity,
// made once and kept in the app's preferences, and returns its access token.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public class FacebookActivity extends Activity {
    static final String EXTRA_TOKEN = "access_token";
    static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("com.facebook.local_identity", MODE_PRIVATE);
        String userId = prefs.getString(EXTRA_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(EXTRA_USER_ID, userId).apply();
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, "local-" + userId).putExtra(EXTRA_USER_ID, userId));
        finish();
    }
}
