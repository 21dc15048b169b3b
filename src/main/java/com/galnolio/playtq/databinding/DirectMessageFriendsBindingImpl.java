/*
 * Concrete binding for direct_message_friends that finds each view once and keeps no bound data. A
 * static table maps view ids to slots in an array, mapBindings fills that array by walking the
 * root view, and the private constructor casts each slot to its field type and hands it to the
 * parent. The dirty-flag methods follow ViewDataBinding's rebind cycle, but executeBindings only
 * clears the flag, so a rebind changes no view. No variables or observable fields are tracked.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class DirectMessageFriendsBindingImpl extends DirectMessageFriendsBinding  {

    /**
     * No included layouts are registered, so mapBindings resolves only views in this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. Index 0 is reserved
        // for the root, so the mapped slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close_on_more, 2);
        sViewsWithIds.put(R.id.news_title, 3);
        sViewsWithIds.put(R.id.search_friends, 4);
        // This entry is keyed by a literal integer instead of an R.id constant. Whichever view has
        // that id fills slot 5, which the constructor casts to ShimmerLayout.
        sViewsWithIds.put(2131362928, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.view9, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(R.id.view12, 10);
        sViewsWithIds.put(R.id.view91, 11);
        sViewsWithIds.put(R.id.view141, 12);
        sViewsWithIds.put(R.id.view1212, 13);
        sViewsWithIds.put(R.id.view291, 14);
        sViewsWithIds.put(R.id.view1421, 15);
        sViewsWithIds.put(R.id.view1321, 16);
        sViewsWithIds.put(R.id.view2291, 17);
        sViewsWithIds.put(R.id.view1341, 18);
        sViewsWithIds.put(R.id.view1231, 19);
        sViewsWithIds.put(R.id.view22931, 20);
        sViewsWithIds.put(R.id.view1921, 21);
        sViewsWithIds.put(R.id.swipe, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.empty_state, 24);
        sViewsWithIds.put(R.id.empty, 25);
        sViewsWithIds.put(R.id.textView2, 26);
        sViewsWithIds.put(R.id.textView5, 27);
        sViewsWithIds.put(R.id.find_friends, 28);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to bit 1.
     */
    private long mDirtyFlags = -1L;


    public DirectMessageFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
{
        // The array size is 29: the root at index 0 plus 28 mapped ids, the highest of which is
        // slot 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DirectMessageFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
{
        // Passes zero observable fields. Each slot is cast to its parameter's type, for example
        // bindings[0], the root, becomes constraintLayout and bindings[2] becomes closeOnMore. A
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[5]
            , (com.galnolio.playtq.views.customviews.CustomSwipeToRefresh) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Clears the marker tag on the root, and setRootTag then attaches this binding to the root
        // so it can be fetched back from the view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, so a value passed here has no
        // effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that comes later sets
        // them again for the next pass. No view update follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
