/*
 * Concrete binding for play_anytime_non_tq_friends. A static table maps each view id to a slot
 * number, and the public constructor has ViewDataBinding.mapBindings walk the root's view tree,
 * filling a 26-slot array by that table. The private constructor then casts each slot into the
 * matching field of PlayAnytimeNonTqFriendsBinding. With no variables or observable fields, the
 * dirty-flag cycle only records whether a rebind is pending: invalidateAll sets a flag and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class PlayAnytimeNonTqFriendsBindingImpl extends PlayAnytimeNonTqFriendsBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 25, with slot 0 kept for the root; mapBindings writes the view found for each
     * id into bindings[slot].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For instance, search_friends maps to slot 1, so bindings[1] later becomes searchFriends;
        // changing a number here means changing the matching index in the private constructor.
        sViewsWithIds.put(R.id.search_friends, 1);
        sViewsWithIds.put(R.id.shimmer, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.view9, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.view12, 7);
        sViewsWithIds.put(R.id.view91, 8);
        sViewsWithIds.put(R.id.view141, 9);
        sViewsWithIds.put(R.id.view1212, 10);
        sViewsWithIds.put(R.id.view291, 11);
        sViewsWithIds.put(R.id.view1421, 12);
        sViewsWithIds.put(R.id.view1321, 13);
        sViewsWithIds.put(R.id.view2291, 14);
        sViewsWithIds.put(R.id.view1341, 15);
        sViewsWithIds.put(R.id.view1231, 16);
        sViewsWithIds.put(R.id.view22931, 17);
        sViewsWithIds.put(R.id.view1921, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.no_contact, 20);
        sViewsWithIds.put(R.id.empty_state, 21);
        sViewsWithIds.put(R.id.img, 22);
        sViewsWithIds.put(R.id.textView2, 23);
        sViewsWithIds.put(R.id.textView5, 24);
        sViewsWithIds.put(R.id.add_contact, 25);
    }
    /**
     * The layout's root view, held only so the constructor can clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public PlayAnytimeNonTqFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one root slot plus the 25 table entries; a smaller count would leave no slot for
        // add_contact at index 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeNonTqFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. The casts follow the abstract
        // constructor's parameter order, not slot order: bindings[25] is the Button addContact,
        // bindings[21] the ConstraintLayout emptyState, and so on. A view of another class at a
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[1]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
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
        // Slot 0 holds the root itself.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that with
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x1, so this returns true; once
            // executeBindings has run it is 0 and the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variables, so every id is reported as accepted and the argument is
        // not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields no observable can report a change, so this returns false for every
        // id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the same lock that invalidateAll uses. A concurrent
            // invalidate therefore either happens before the read or leaves a nonzero value for
            // the next pass. No view is updated from the value read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
