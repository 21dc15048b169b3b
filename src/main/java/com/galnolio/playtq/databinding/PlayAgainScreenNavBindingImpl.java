/*
 * Concrete binding for play_again_screen_nav. mapBindings fills a 15-slot array by walking the
 * inflated tree with a static id-to-slot table, and the constructor passes the slots to the base
 * class in its parameter order. With no variables or observed fields, invalidateAll and
 * executeBindings only set and clear a dirty flag, inside synchronized(this).
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class PlayAgainScreenNavBindingImpl extends PlayAgainScreenNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the mapped ids take indices 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameOverView, 1);
        sViewsWithIds.put(R.id.gameEndCountdown, 2);
        sViewsWithIds.put(R.id.currentGameOverScore, 3);
        sViewsWithIds.put(R.id.challengeTopScoreLayoutDivider, 4);
        sViewsWithIds.put(R.id.challengeTopScoreLayout, 5);
        sViewsWithIds.put(R.id.challengeRecipientUserName, 6);
        sViewsWithIds.put(R.id.challengeRecipientTopScore, 7);
        sViewsWithIds.put(R.id.gameOverTopScore, 8);
        sViewsWithIds.put(R.id.gameOverYouTopScore, 9);
        sViewsWithIds.put(R.id.whatsappButton, 10);
        sViewsWithIds.put(R.id.facebookButton, 11);
        sViewsWithIds.put(R.id.shareMoreButton, 12);
        sViewsWithIds.put(R.id.btn_play_again, 13);
        sViewsWithIds.put(R.id.view_leaderboard, 14);
    }
    /**
     * The root CoordinatorLayout from slot 0, kept here because the base class has no field for
     * it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits are set at creation, so the binding counts as pending until it first executes.
     */
    private long mDirtyFlags = -1;

    public PlayAgainScreenNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: 14 mapped ids plus the root. The count must cover the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlayAgainScreenNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 13 from R.id.btn_play_again becomes btnPlayAgain, the first argument,
        // and slot 1 from R.id.gameOverView becomes gameOverView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextSwitcher) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextSwitcher) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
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
        // Any variable id is accepted and its value is discarded, since this class stores none.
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
            // Reads and clears the flags under the lock. No expressions follow, so the views are
            // left unchanged.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
