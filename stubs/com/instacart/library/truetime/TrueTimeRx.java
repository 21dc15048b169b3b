// Stand-in for TrueTime's TrueTimeRx (no network here): initializeRx takes the time from the
// device clock instead of an NTP host; now() is then the device clock.
package com.instacart.library.truetime;

import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx {
    private static volatile boolean initialized;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(() -> {
            initialized = true;
            return now();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        return new Date();
    }
}
