// Stand-in for Firebase Analytics: events and the user id are recorded in EVENTS and userId, where
// stand-in servers and tests read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    /** Each logged event: its name and its parameters. */
    public static final List<Object[]> EVENTS = new CopyOnWriteArrayList<>();
    public static volatile String userId;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        EVENTS.add(new Object[] {name, params});
    }

    public void setUserId(String id) {
        userId = id;
    }
}
