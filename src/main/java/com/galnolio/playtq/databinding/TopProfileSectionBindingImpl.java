/*
 * Builds the top_profile_section binding. One mapBindings pass over the inflated tree fills a
 * thirteen-slot array, with the root LinearLayout at 0 and the twelve id'd views at the slots the
 * static table gives them. The private constructor casts each slot to the type the parent's
 * constructor expects, in slot order. It then clears the root's tag, attaches this binding to the
 * root and marks it dirty. A single long behind the instance lock records whether a rebind is
 * pending.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for top_profile_section. Slot 0 is the root, then the id'd views.
 */
public class TopProfileSectionBindingImpl extends TopProfileSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.shimmer maps to slot 8, so bindings[8] is cast to ShimmerLayout and
        // becomes the parent's shimmer field. The highest slot, 12, sets the array size at 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bio, 1);
        sViewsWithIds.put(R.id.edit_profile, 2);
        sViewsWithIds.put(R.id.followers, 3);
        sViewsWithIds.put(R.id.followers_count, 4);
        sViewsWithIds.put(R.id.following, 5);
        sViewsWithIds.put(R.id.following_count, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.shimmer, 8);
        sViewsWithIds.put(R.id.tq_iq, 9);
        sViewsWithIds.put(R.id.tq_iq_count, 10);
        sViewsWithIds.put(R.id.user_image, 11);
        sViewsWithIds.put(R.id.username, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TopProfileSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TopProfileSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so any rebind it requests works on a complete
        // binding.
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
            // Any nonzero bit counts here, and invalidateAll only ever sets bit 0.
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
            // Because the zeroing happens under the lock, an invalidateAll from another thread can
            // set the flag again without being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
