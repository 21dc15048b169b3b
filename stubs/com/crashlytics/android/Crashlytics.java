// Stand-in for Crashlytics (crash reporting is a service that is not rebuilt here): once started,
// an uncaught exception is written to the log with the user identifier before the process's own
// handler runs; nothing is uploaded.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static volatile String userIdentifier;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    @Override
    protected void onStart(Context context) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("Crashlytics", "Crash of user " + userIdentifier + " on " + thread.getName(), error);
            if (next != null) next.uncaughtException(thread, error);
        });
    }
}
