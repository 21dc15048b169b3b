/*
 * Concrete binding for home_screen_light. It resolves thirty-two views into one array, passes
 * thirty of them to the base class, and keeps one dirty flag for rebinding. The public constructor
 * asks mapBindings for a 32-slot array: sViewsWithIds fills slots 3 to 31 by id, while slots 0 to
 * 2 have no id entry. The private constructor casts each slot to its declared type and keeps slots
 * 0 and 1 in private fields. It then clears the tags on those three views, links the root to this
 * binding and calls invalidateAll to queue the first executeBindings pass.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class HomeScreenLightBindingImpl extends HomeScreenLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a layout id to a fixed slot. For example, R.id.see_all goes to slot 23,
        // which the private constructor passes as the seventeenth base argument, seeAll. The 29
        // entries cover slots 3 to 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer1, 3);
        sViewsWithIds.put(R.id.shimmer2, 4);
        sViewsWithIds.put(R.id.main_view, 5);
        sViewsWithIds.put(R.id.coin, 6);
        sViewsWithIds.put(R.id.iq, 7);
        sViewsWithIds.put(R.id.coin_count, 8);
        sViewsWithIds.put(R.id.extra_lives_layout, 9);
        sViewsWithIds.put(R.id.love, 10);
        sViewsWithIds.put(R.id.extra_lives_count, 11);
        sViewsWithIds.put(R.id.play, 12);
        sViewsWithIds.put(R.id.user_prize, 13);
        sViewsWithIds.put(R.id.user_prize_image, 14);
        sViewsWithIds.put(R.id.dmButton, 15);
        sViewsWithIds.put(R.id.swipe, 16);
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.placeholder, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
        sViewsWithIds.put(R.id.tabDots, 20);
        sViewsWithIds.put(R.id.friends_section, 21);
        sViewsWithIds.put(R.id.textView15, 22);
        sViewsWithIds.put(R.id.see_all, 23);
        sViewsWithIds.put(R.id.friends, 24);
        sViewsWithIds.put(R.id.shimmer_layout_friends, 25);
        sViewsWithIds.put(R.id.news_feed_list, 26);
        sViewsWithIds.put(R.id.new_post, 27);
        sViewsWithIds.put(R.id.play_fab, 28);
        sViewsWithIds.put(R.id.toast, 29);
        sViewsWithIds.put(R.id.toast_image, 30);
        sViewsWithIds.put(R.id.toast_text, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public HomeScreenLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 is the highest slot, 31, plus one; it has to grow whenever a higher slot is
        // added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private HomeScreenLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical field order, so slot numbers jump
        // around: appBar reads slot 17, coin slot 6, coinCount slot 8. Slot 2 is the only slot
        // without an id entry that is exposed publicly, as shimmer.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextSwitcher) bindings[8]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextSwitcher) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.Button) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[25]
            , (com.galnolio.playtq.views.customviews.CustomSwipeToRefresh) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Slot 0 is kept privately as a RelativeLayout and its tag cleared once mapping no longer
        // needs it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1, a LinearLayout with no id entry, is handled the same way.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // shimmer was stored by the super call above, so its tag can be cleared through the
        // inherited field.
        this.shimmer.setTag(null);
        // setRootTag records this binding on the root so DataBindingUtil can return it for that
        // view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here. hasPendingBindings treats any nonzero value as pending,
                // so the value 1 is enough.
                mDirtyFlags = 0x1L;
        }
        // requestRebind hands scheduling to ViewDataBinding, which runs executeBindings later
        // instead of inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flag under the lock shared with invalidateAll, so a later
            // invalidate is not lost. No views are written, so a pass only makes
            // hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
