/*
 * Concrete binding for home_play_break_section. It locates the layout's views, hands them to the
 * base class and keeps one dirty flag for the rebind cycle. The public constructor calls
 * mapBindings to fill a four-slot array, resolving slots 1 to 3 by view id and slot 0 without an
 * id entry. It then passes the array to the private constructor. invalidateAll sets the flag and
 * requests a rebind, executeBindings later clears it, and hasPendingBindings reports whether that
 * has happened yet.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class HomePlayBreakSectionBindingImpl extends HomePlayBreakSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example, R.id.subtitle goes to
        // slot 2, which the private constructor passes on as subtitle. Slot 0 is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.play_now, 3);
    }

    public HomePlayBreakSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomePlayBreakSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot the id table gave that view. title comes from slot 1 and
        // subtitle from slot 2, so swapping the two indexes would bind the two text views the
        // wrong way round.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag of the slot 0 view, which mapBindings placed without an id entry.
        this.friendsSection.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags already holds all ones
        // here. invalidateAll narrows it to 1 and queues the first executeBindings pass.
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
            // Reads and clears the flag under the same lock invalidateAll uses, so a flag set
            // after this point is kept for the next pass. No views are written, so a pass only
            // brings hasPendingBindings back to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
