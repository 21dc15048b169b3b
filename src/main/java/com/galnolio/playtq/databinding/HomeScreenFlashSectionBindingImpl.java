/*
 * Concrete binding for home_screen_flash_section that resolves views into a four-slot array and
 * keeps one dirty flag. Slots 1 to 3 come from the id table. Slot 0 has no id entry and is kept
 * only in the private mboundView0. The public constructor maps the views first. The private one
 * then casts each slot, hands three views to the base class, clears the slot 0 tag and calls
 * invalidateAll. invalidateAll sets the flag that executeBindings later clears.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class HomeScreenFlashSectionBindingImpl extends HomeScreenFlashSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        // The slot numbers here decide the casts below. viewPager lands in slot 2 and tabDots in
        // slot 3, so the base-class arguments read bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.tabDots, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeScreenFlashSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeScreenFlashSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, placeholder, tabDots, viewPager, not slot
        // order. Pointing a cast at the wrong slot would throw ClassCastException when the binding
        // is built, since a ViewPager is not a TabLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is found without an id entry; its tag is cleared once mapping is done. setRootTag
        // then links the root back to this binding so DataBindingUtil can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; invalidateAll narrows it to 1
        // and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here, and hasPendingBindings treats any nonzero value
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind leaves the pass to ViewDataBinding, which schedules executeBindings
        // instead of running it inline.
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
            // Copies and clears the flag under the lock shared with invalidateAll. Nothing is
            // written to the views, so the only effect is that hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
