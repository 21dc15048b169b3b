/*
 * Checks two helpers under Robolectric: Utils turning a link into DeepLinkData, and Common
 * counting days to a date, which the label from getTimeDescription follows.
 */
package com.galnolio.playtq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links as Splash hands them on, and the game schedule's day label (Common.getDaysDiff). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Test
    public void deepLinksGiveNewsOrProfile() {
        // The expected news id is the text after the last hyphen in the last path segment, so the
        // slug words before it are dropped.
        DeepLinkData news = Utils.Companion.extractData("https://localhost:8443/feed/big-match-tonight-8f2a");
        assertEquals(DeepLinkData.TYPE.NEWS, news.getType());
        assertEquals("8f2a", news.getNewsId());

        DeepLinkData profile = Utils.Companion.extractData("https://app.quizapp.example.com/ada");
        assertEquals(DeepLinkData.TYPE.USER_PROFILE, profile.getType());
        assertEquals("ada", profile.getUsername());

        // The literal text "null" yields no data rather than a DeepLinkData of some type.
        assertNull(Utils.Companion.extractData("null"));
    }

    /**
     * Moves by whole calendar days and then pins the hour to 1, so the result can lie less than 24
     * hours away. For example, at 23:00 today, inDays(1) is 01:00 tomorrow, only 2 hours ahead.
     */
    private static Date inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        return calendar.getTime();
    }

    @Test
    public void scheduleDaysAreCalendarDays() {
        // Expects 1 even when under 24 hours separate the times, so getDaysDiff must count
        // calendar days rather than elapsed 24-hour spans.
        assertEquals(1L, Common.INSTANCE.getDaysDiff(inDays(1)));
        assertEquals(-1L, Common.INSTANCE.getDaysDiff(inDays(-1)));
        assertEquals("Tomorrow", Utils.Companion.getTimeDescription(inDays(1)));
        Date inTwoDays = inDays(2);
        // Beyond tomorrow, the label is "on " plus the English weekday name of that date.
        assertEquals("on " + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(inTwoDays),
                Utils.Companion.getTimeDescription(inTwoDays));
    }
}
