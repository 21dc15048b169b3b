/*
 * Concrete binding for the twitter input layout: a static include table and an id map lay out six
 * slots. The root is slot 0, the included share layout slot 1 and the id'd views slots 2 to 5. The
 * constructor links the nested share binding as a child, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that child. This binding has no
 * expressions of its own, so a rebind clears its own flag and then runs the child's pending
 * bindings.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for play_anytime_twitter_input. Slot 0 is the root, then the includes, then the id'd views.
 */
public class PlayAnytimeTwitterInputBindingImpl extends PlayAnytimeTwitterInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a child of slot 0, the root, and its binding goes to slot 1, inflated
        // from play_anytime_end_of_game_share.
        sIncludes.setIncludes(0, 
            new String[] {"play_anytime_end_of_game_share"},
            new int[] {1},
            new int[] {R.layout.play_anytime_end_of_game_share});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is taken by the include, so id'd views start at 2: challenge 2, close_on_more 3,
        // overlay 4, twitter_username 5.
        sViewsWithIds.put(R.id.challenge, 2);
        sViewsWithIds.put(R.id.close_on_more, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.twitter_username, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PlayAnytimeTwitterInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 6 is the root, one include and four id'd views, so slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeTwitterInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which ViewDataBinding may use for the included binding; slot 1 is cast
        // to the nested binding type rather than a view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            , (com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            );
        // Registers the nested binding as a child of this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.shareAfterGame);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is this binding's own flag; bit 0 is left clear.
                mDirtyFlags = 0x2L;
        }
        // Invalidating only this binding would leave the included layout stale, so the child is
        // invalidated too.
        shareAfterGame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, pending work in the child makes the whole layout
        // pending.
        if (shareAfterGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is reported as set and the value is not stored, since no variables are
            // declared.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner after super runs, so both bindings follow one lifecycle.
        shareAfterGame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field of this binding triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared; without it the
        // included layout would never rebind through the parent.
        executeBindingsOn(shareAfterGame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
