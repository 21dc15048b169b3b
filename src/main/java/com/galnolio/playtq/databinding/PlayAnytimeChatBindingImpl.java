/*
 * Concrete binding for play_anytime_chat. mapBindings fills an 8-slot array from the inflated tree
 * using a static id-to-slot table, and the constructor forwards the slots to the base class. The
 * root lands in the public chatSection field rather than in a private one. With no variables or
 * observed fields, the dirty flag is only set and cleared under the instance lock.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class PlayAnytimeChatBindingImpl extends PlayAnytimeChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven mapped ids take indices 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatLayout, 1);
        sViewsWithIds.put(R.id.chatListLayout, 2);
        sViewsWithIds.put(R.id.chatList, 3);
        sViewsWithIds.put(R.id.openGetExtraLives, 4);
        sViewsWithIds.put(R.id.openChat, 5);
        sViewsWithIds.put(R.id.chatMessageInput, 6);
        sViewsWithIds.put(R.id.suggestion_box, 7);
    }
    /**
     * Every bit is set at creation, so a rebind counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    public PlayAnytimeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: seven mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root CoordinatorLayout, becomes chatSection, and slot 7 from
        // R.id.suggestion_box becomes suggestionBox.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // chatSection is the root, so its tag is cleared here before setRootTag ties this binding
        // to root.
        this.chatSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and discards the value.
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
        // Reads and zeroes the flags under the lock. Nothing else runs, so no view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
