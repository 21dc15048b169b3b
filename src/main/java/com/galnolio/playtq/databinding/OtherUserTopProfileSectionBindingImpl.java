/*
 * Concrete binding for other_user_top_profile_section. A static table maps each view id to a slot,
 * mapBindings walks the inflated tree to fill a 26-slot array, and the constructor passes the
 * slots to the base class in its parameter order. With no variables or observed fields,
 * invalidateAll and executeBindings only set and clear a dirty flag, and both read and write it
 * inside synchronized(this).
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class OtherUserTopProfileSectionBindingImpl extends OtherUserTopProfileSectionBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve from include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the indices run from 1 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.other_shimmer, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.view4, 4);
        sViewsWithIds.put(R.id.user_image_other, 5);
        sViewsWithIds.put(R.id.name_other, 6);
        sViewsWithIds.put(R.id.username_other, 7);
        sViewsWithIds.put(R.id.bio_other, 8);
        sViewsWithIds.put(R.id.follow, 9);
        sViewsWithIds.put(R.id.dash, 10);
        sViewsWithIds.put(R.id.dash_1, 11);
        sViewsWithIds.put(R.id.fs, 12);
        sViewsWithIds.put(R.id.following_other, 13);
        sViewsWithIds.put(R.id.following_count_other, 14);
        sViewsWithIds.put(R.id.textView152, 15);
        sViewsWithIds.put(R.id.followers_other, 16);
        sViewsWithIds.put(R.id.followers_count_other, 17);
        sViewsWithIds.put(R.id.textView1523, 18);
        sViewsWithIds.put(R.id.tq_iq_other, 19);
        sViewsWithIds.put(R.id.tq_iq_count_other, 20);
        sViewsWithIds.put(R.id.textView1524, 21);
        sViewsWithIds.put(R.id.dm, 22);
        sViewsWithIds.put(R.id.unfollow, 23);
        sViewsWithIds.put(R.id.playWithFriend, 24);
        sViewsWithIds.put(R.id.group, 25);
    }
    /**
     * The root ConstraintLayout from slot 0, held here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set at creation, so the binding counts as having pending work from the moment
     * it exists.
     */
    private long mDirtyFlags = -1;

    public OtherUserTopProfileSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the number of slots: 25 mapped ids plus the root at index 0. It must cover the
        // highest index in sViewsWithIds, or mapBindings has no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OtherUserTopProfileSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the base constructor's parameter order. For example, slot 8 from
        // R.id.bio_other becomes bioOther, and slot 1 from R.id.other_shimmer becomes
        // otherShimmer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or field has a flag of its own.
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
        // Nothing is stored here, so any variable id is accepted and its value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, so no change ever leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. No binding expressions follow, so a rebind
        // leaves every view as it was.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
