/*
 * Fills the friends-list binding. mapBindings places each view with an id into one of 25 slots,
 * and the root ConstraintLayout takes slot 0. The private constructor casts the slots in the
 * parent's alphabetical parameter order. One dirty-flag word, set in the constructor and cleared
 * by executeBindings, is the only state. There are no variables or observed fields, so binding
 * passes leave the views as inflated.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayAnytimeTqFriendsBindingImpl extends PlayAnytimeTqFriendsBinding {

    /**
     * Null: no included layouts are resolved by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for ids, slots 1 through 24. Slot 0 is the root, which mapBindings locates by its
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnolio.playtq.R.id.search_friends, 1);
        sViewsWithIds.put(com.galnolio.playtq.R.id.shimmer, 2);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view, 3);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view3, 4);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view9, 5);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view4, 6);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view12, 7);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view91, 8);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view141, 9);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1212, 10);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view291, 11);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1421, 12);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1321, 13);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view2291, 14);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1341, 15);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1231, 16);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view22931, 17);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1921, 18);
        // swipe sits in slot 19, after the search field, the shimmer and the sixteen View slots 3
        // to 18. Its position here decides only its array index, not the parent argument order.
        sViewsWithIds.put(com.galnolio.playtq.R.id.swipe, 19);
        sViewsWithIds.put(com.galnolio.playtq.R.id.tqRecyclerView, 20);
        sViewsWithIds.put(com.galnolio.playtq.R.id.empty, 21);
        sViewsWithIds.put(com.galnolio.playtq.R.id.toast, 22);
        sViewsWithIds.put(com.galnolio.playtq.R.id.toast_image, 23);
        sViewsWithIds.put(com.galnolio.playtq.R.id.toastText, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayAnytimeTqFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 entries cover slot 0 plus the 24 table slots; an index of 25 would overflow the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeTqFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters. For example, empty comes
        // first from slot 21, and view12, the second plain View, comes from slot 7. The sixteen
        // View casts cannot fail, so a wrong index among them silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[1]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[2]
            , (com.galnolio.playtq.views.customviews.CustomSwipeToRefresh) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The root ConstraintLayout is kept privately, not through a parent field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so bind on that view finds it.
        setRootTag(root);
        // Flags the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones initial value with 0x1, the only bit used, then requests a rebind.
     * The lock matches the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set: after construction or invalidateAll, until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is reported as set and no value is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags together under the lock, so an invalidateAll racing with this
     * pass is not lost; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
