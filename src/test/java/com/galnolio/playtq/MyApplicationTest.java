/*
 * Checks that the application Robolectric builds from the manifest has run its startup, so that
 * the singleton, injector, onboarding subcomponent, analytics tracker, tap stream id and Room
 * database are ready.
 */
package com.galnolio.playtq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galnolio.playtq.data.local.TQDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start, first part: the application from the manifest starts with its graph, database and services. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithItsGraphDatabaseAndServices() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.Companion.getInstance());
        assertNotNull(app.androidInjector());
        assertNotNull(app.getAppComponent().onboardingComponent().create());
        assertNotNull(app.getAnalyticsTracker());
        // An int field defaults to zero, so a non-zero id shows that startup assigned one.
        assertTrue(app.getTapStreamId$playtq() != 0);
        assertNotNull(TQDatabase.getDatabase(app).feedReactionsDao());
    }
}
