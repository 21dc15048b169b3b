/*
 * Implements the chat binding for a layout with no variables or expressions. mapBindings fills a
 * 12-slot array from the root, using sViewsWithIds for slots 1 to 11 and the root's binding tag
 * for slot 0. The constructor casts each slot into the matching field, clears the root tag, and
 * marks the binding dirty so a pass is scheduled. The dirty-flag overrides keep the usual rebind
 * cycle, but executeBindings has nothing to apply.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class LiveGameChatBindingImpl extends LiveGameChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot from 1 to 11 has an id, so only slot 0, the root, has to be found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatLayout, 1);
        sViewsWithIds.put(R.id.chatListLayout, 2);
        sViewsWithIds.put(R.id.chatList, 3);
        sViewsWithIds.put(R.id.stickyChatItem, 4);
        sViewsWithIds.put(R.id.stickyUserImage, 5);
        sViewsWithIds.put(R.id.verified_badge, 6);
        sViewsWithIds.put(R.id.stickyMessage, 7);
        sViewsWithIds.put(R.id.getExtraLife, 8);
        sViewsWithIds.put(R.id.openChat, 9);
        sViewsWithIds.put(R.id.message_input, 10);
        sViewsWithIds.put(R.id.suggestion_box, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LiveGameChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiveGameChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, not slot order. For example,
        // getExtraLife is bindings[8] through R.id.getExtraLife, and verifiedBadge is bindings[6]
        // through R.id.verified_badge.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup from that view finds this instance.
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first pass.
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
            // Any nonzero value, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; every call returns true without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock used by invalidateAll. No view values
        // follow, because the layout has no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
