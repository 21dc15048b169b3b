/*
 * Implements the leaderboard screen binding for a layout with no binding variables or expressions.
 * At construction, mapBindings walks the root view and fills a 17-slot array, finding slots 3 to
 * 16 through sViewsWithIds and slots 0 to 2 through binding tags. The constructor casts each slot
 * into its field, clears the tags it used, and marks the binding dirty. The dirty-flag methods
 * keep the standard rebind cycle running, but executeBindings only clears the flags because
 * nothing is bound to the views.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class LeaderboardScreenHomeBindingImpl extends LeaderboardScreenHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 are absent here,
        // so those views are located by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_user_details, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.section, 6);
        sViewsWithIds.put(R.id.leaderboardTabSegmentedGroup, 7);
        sViewsWithIds.put(R.id.dailyLeaderboardSegmentedButton, 8);
        sViewsWithIds.put(R.id.shimmerLayout, 9);
        sViewsWithIds.put(R.id.listLayout, 10);
        sViewsWithIds.put(R.id.swipe_friends, 11);
        sViewsWithIds.put(R.id.friends, 12);
        sViewsWithIds.put(R.id.swipe_global, 13);
        sViewsWithIds.put(R.id.global, 14);
        sViewsWithIds.put(R.id.empty_state, 15);
        sViewsWithIds.put(R.id.play, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LeaderboardScreenHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: slots 0 through 16, which covers the 14 id entries plus the
        // three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeaderboardScreenHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from its slot. For example, dailyLeaderboardSegmentedButton is
        // bindings[8] because R.id.dailyLeaderboardSegmentedButton maps to 8. The leading 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.galnolio.playtq.views.customviews.segmentedbutton.SegmentedButton) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galnolio.playtq.views.customviews.segmentedbutton.SegmentedButtonGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[9]
            , (com.galnolio.playtq.views.customviews.CustomSwipeToRefresh) bindings[11]
            , (com.galnolio.playtq.views.customviews.CustomSwipeToRefresh) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Tags that were only needed to find views are cleared once resolved: the CardView in slot
        // 2 here, and the slot 0 and slot 1 views below.
        this.currentUser.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot 1 LinearLayout is kept only as a private field; it has no public field.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It lowers the flags to
        // 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has nothing else to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched; every call reports true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means an observed field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll, so they cannot change
        // halfway through. With no expressions to apply, the pass ends there.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
