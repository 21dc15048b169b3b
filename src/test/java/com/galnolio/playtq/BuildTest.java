/*
 * Checks under Robolectric that the app's resources and code are built together: a layout is
 * inflated through R, an app listener drives a view from it, and the numeric values of three
 * resource ids are pinned. The application is a plain Application, so the app's own startup does
 * not run here.
 */
package com.galnolio.playtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.galnolio.playtq.views.fragments.AnimateTextViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's Android part: R from src/main/res and the AARs, the resource package, pinned ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void layoutInflatesThroughRAndAppCodeRunsOnIt() {
        // With a null parent, inflate returns the layout's root itself, and its tag must be the
        // one data binding gives the root of onboarding_main.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.onboarding_main, null);
        assertEquals("layout/onboarding_main_0", root.getTag());
        assertTrue(root.findViewById(R.id.onboarding_host) instanceof FragmentContainerView);

        TextView status = root.findViewById(R.id.onlineStatusText);
        ValueAnimator animator = ValueAnimator.ofInt(0, 42);
        animator.addUpdateListener(new AnimateTextViewListener("%s pts", status));
        animator.start();
        // end() jumps the animator to its final value, 42, so the listener formats it with "%s
        // pts" into "42 pts" without waiting on animation time.
        animator.end();
        assertEquals("42 pts", status.getText().toString());
    }

    @Test
    public void idsThatBindingImplsNameByNumberKeepTheirNumbers() {
        // The literals must equal the generated R values; a resource change that renumbers any of
        // these ids fails here.
        assertEquals(2131362943, R.id.show_profile);
        assertEquals(2131361914, R.id.alteCashPrizeDesc);
        assertEquals(2131363183, R.id.view_all);
    }
}
