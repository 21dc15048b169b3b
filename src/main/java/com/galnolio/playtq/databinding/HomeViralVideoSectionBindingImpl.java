/*
 * Concrete binding for home_viral_video_section that maps the layout into a four-slot array and
 * tracks one dirty flag. Slots 1 to 3 come from the id table, and slot 0, with no id entry,
 * becomes friendsSection. The public constructor maps the views. The private constructor casts and
 * stores them, clears the slot 0 tag, links the root and calls invalidateAll. The flag stays set
 * until executeBindings clears it, and hasPendingBindings reports it until then.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class HomeViralVideoSectionBindingImpl extends HomeViralVideoSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 1);
        sViewsWithIds.put(R.id.view_all, 2);
        // R.id.videos takes slot 3 and R.id.view_all slot 2, so the base arguments, given in the
        // order friendsSection, sectionTitle, videos, viewAll, read slots 0, 1, 3, 2.
        sViewsWithIds.put(R.id.videos, 3);
    }

    public HomeViralVideoSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeViralVideoSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast pointed at the wrong slot, such as reading the RecyclerView from slot 2, would
        // throw ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the slot 0 view, which was found without an id entry, before
        // setRootTag links the root to this binding.
        this.friendsSection.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer here; invalidateAll narrows it
        // to 1 and queues the first pass.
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
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flag under the lock invalidateAll uses. No views are updated,
            // so the pass only turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
