/*
 * Fills the list-item binding. The five views with ids occupy slots 1 to 5 of a six-slot array,
 * and the root ConstraintLayout takes slot 0. The constructor passes the cast views up in the
 * parent's parameter order. A single dirty flag, set in the constructor and cleared by
 * executeBindings, is the only state. With no variables or observed fields, a binding pass changes
 * no view.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayAnytimeRecentItemBindingImpl extends PlayAnytimeRecentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // user_image goes to slot 1 and reaches the parent as its last argument, the
        // CircleImageView.
        sViewsWithIds.put(com.galnolio.playtq.R.id.user_image, 1);
        sViewsWithIds.put(com.galnolio.playtq.R.id.name, 2);
        sViewsWithIds.put(com.galnolio.playtq.R.id.challenge, 3);
        sViewsWithIds.put(com.galnolio.playtq.R.id.icon, 4);
        sViewsWithIds.put(com.galnolio.playtq.R.id.timestamp, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayAnytimeRecentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeRecentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order (challenge, icon, name, timestamp, userImage),
        // hence slots 3, 4, 2, 5, 1 rather than ascending order. A mismatched index fails the cast
        // or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so bind can retrieve it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting flags to the one bit in use, then requests a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings zeroes the flags; invalidateAll makes it true again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock shared with invalidateAll; nothing else follows, so no
        // view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
