/*
 * Collects the views of the opps_screen_nav layout into the base binding's fields and schedules
 * one rebind. A static table gives each view id an array slot, mapBindings fills the array from
 * the root's view tree, and the private constructor casts each slot into the matching parameter.
 * The layout has no variables or observed fields, so the rebind cycle only moves one dirty flag,
 * guarded by this object's lock.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class OppsScreenNavBindingImpl extends OppsScreenNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root; for example, oopsView at slot 1 becomes the
        // CardView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oopsView, 1);
        sViewsWithIds.put(R.id.wrong_answer_text_description, 2);
        sViewsWithIds.put(R.id.currentScore, 3);
        sViewsWithIds.put(R.id.challengeTopScoreLayoutDivider, 4);
        sViewsWithIds.put(R.id.challengeTopScoreLayout, 5);
        sViewsWithIds.put(R.id.challengeRecipientUserName, 6);
        sViewsWithIds.put(R.id.challengeRecipientTopScore, 7);
        sViewsWithIds.put(R.id.oopsTopScoreDivider, 8);
        sViewsWithIds.put(R.id.oopsTopScoreLayout, 9);
        sViewsWithIds.put(R.id.oopsTopScore, 10);
        sViewsWithIds.put(R.id.oopsYouTopScore, 11);
        sViewsWithIds.put(R.id.you_have_extra_live, 12);
        sViewsWithIds.put(R.id.continue_with_extra_life_auto, 13);
        sViewsWithIds.put(R.id.quit_button, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public OppsScreenNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 14 ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OppsScreenNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slots; challengeRecipientTopScore
        // comes first but reads slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextSwitcher) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextSwitcher) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root, cast to CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts as -1, all bits set; this sets exactly one bit, which stays
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read that pairs with the locked writes, so a pending bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted, nothing is kept, and the result is true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no case matches and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets together under the lock, so a later invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
