/*
 * Maps the inflated live_game_main tree onto LiveGameMainBinding's fields. The static table gives
 * each id'd view a slot in a 14-element array, and the constructor passes those slots up in
 * parameter order. There are no included layouts, variables or observed fields, so the dirty flag
 * only records that a rebind was requested, and executeBindings just clears it.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class LiveGameMainBindingImpl extends LiveGameMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no includes; the slots come only from the ids below, plus
        // the root at slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_host_fragment, 1);
        // The raw integer key is matched as a view id like the R.id constants, and slot 2 becomes
        // countdownLayout.
        sViewsWithIds.put(2131362202, 2);
        sViewsWithIds.put(R.id.extra_lives_layout, 3);
        sViewsWithIds.put(R.id.love, 4);
        // Slot 5 becomes extraLivesCount.
        sViewsWithIds.put(2131362377, 5);
        sViewsWithIds.put(R.id.header_logo, 6);
        sViewsWithIds.put(R.id.fact_countdown, 7);
        sViewsWithIds.put(R.id.top_score_layout, 8);
        sViewsWithIds.put(R.id.top_score, 9);
        sViewsWithIds.put(R.id.plus_one_anim, 10);
        sViewsWithIds.put(R.id.loadingIcon, 11);
        sViewsWithIds.put(R.id.onlineStatusText, 12);
        sViewsWithIds.put(R.id.viewKonfetti, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveGameMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LiveGameMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange is never reached for a tracked field. The argument
        // order follows the superclass: bindings[2] is countdownLayout, and bindings[13] is
        // viewKonfetti last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextSwitcher) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextSwitcher) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[13]
            );
        // The root is slot 0 and is held only here; its tag is cleared once it is captured.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; there is nothing to apply, so afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
