/*
 * Adds two screens to one running activity and checks, by identity, that each screen's view-model
 * getters return the very instances the activity holds, so the screens share them rather than
 * making their own.
 */
package com.galnolio.playtq.views.fragments;

import static org.junit.Assert.assertSame;

import com.galnolio.playtq.views.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen gets the view models its activity shares, through the activity-scoped providers. */
@RunWith(RobolectricTestRunner.class)
public class ScreenViewModelTest {
    /**
     * Empty subclasses make BaseActivity and BaseScreen concrete; they are public and static so
     * Robolectric and the fragment manager can construct them.
     */
    public static class Host extends BaseActivity {}
    public static class Screen extends BaseScreen {}

    @Test
    public void screensGetTheViewModelsOfTheirActivity() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Screen first = new Screen();
        Screen second = new Screen();
        // commitNow attaches both screens before it returns, so the getters below run on attached
        // fragments.
        host.getSupportFragmentManager().beginTransaction().add(first, "first").add(second, "second").commitNow();
        assertSame(host.getProfileViewModel$playtq(), first.getProfileViewModel$playtq());
        assertSame(first.getProfileViewModel$playtq(), second.getProfileViewModel$playtq());
        assertSame(first.getNotificationViewModel$playtq(), second.getNotificationViewModel$playtq());
        // The screen's getter is named getSharedModel while the activity's is getSharedViewModel;
        // both must give the same object.
        assertSame(host.getSharedViewModel$playtq(), second.getSharedModel$playtq());
    }
}
