/*
 * Ties an inflated layout's views to typed fields. The static id table tells mapBindings which
 * array slot each view with an id fills. The private constructor casts those slots and passes them
 * to the parent, and one dirty-flag word then tracks rebinding. Every field comes from the
 * mapBindings array, so it must be built before the private constructor runs. No variables exist,
 * so a binding pass only clears pending work and changes no view.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayAnytimeRecentBindingImpl extends PlayAnytimeRecentBinding {

    /**
     * Null, so mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 35-entry bindings array. Slots 0 and 1 are absent here,
     * so mapBindings fills them from the views' binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnolio.playtq.R.id.search_recent, 2);
        sViewsWithIds.put(com.galnolio.playtq.R.id.swipe, 3);
        sViewsWithIds.put(com.galnolio.playtq.R.id.app_bar, 4);
        sViewsWithIds.put(com.galnolio.playtq.R.id.twitter_section, 5);
        sViewsWithIds.put(com.galnolio.playtq.R.id.twitter_icon, 6);
        sViewsWithIds.put(com.galnolio.playtq.R.id.twitter_labels, 7);
        sViewsWithIds.put(com.galnolio.playtq.R.id.add_twitter, 8);
        sViewsWithIds.put(com.galnolio.playtq.R.id.friends_section, 9);
        sViewsWithIds.put(com.galnolio.playtq.R.id.textView15, 10);
        // Unlike its neighbours, this entry is keyed by a numeric literal rather than an R.id
        // constant. Whatever view carries that id fills slot 11, which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(2131362431, 11);
        sViewsWithIds.put(com.galnolio.playtq.R.id.shimmer2, 12);
        sViewsWithIds.put(com.galnolio.playtq.R.id.shimmer, 13);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view, 14);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view3, 15);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view9, 16);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view4, 17);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view12, 18);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view91, 19);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view141, 20);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1212, 21);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view291, 22);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1421, 23);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1321, 24);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view2291, 25);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1341, 26);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1231, 27);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view22931, 28);
        sViewsWithIds.put(com.galnolio.playtq.R.id.view1921, 29);
        sViewsWithIds.put(com.galnolio.playtq.R.id.recent, 30);
        sViewsWithIds.put(com.galnolio.playtq.R.id.empty, 31);
        sViewsWithIds.put(com.galnolio.playtq.R.id.toast, 32);
        sViewsWithIds.put(com.galnolio.playtq.R.id.toast_image, 33);
        sViewsWithIds.put(com.galnolio.playtq.R.id.toastText, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout secondaryLayout;

    public PlayAnytimeRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count: the table uses slots 2 through 34 and the two tagged layouts take
        // 0 and 1. Any table index of 35 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is one slot cast to the view type the parent expects, in the parent's
        // parameter order. For example, search_recent sits in slot 2 and is cast to
        // TQChatEditText. Swapping two indices throws ClassCastException during inflation, or
        // silently wires the wrong view when the types agree. The 0 is the local field count,
        // consistent with onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[2]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[13]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[12]
            , (com.galnolio.playtq.views.customviews.CustomSwipeToRefresh) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            );
        // The root ConstraintLayout (slot 0) and the LinearLayout in slot 1 are held privately
        // rather than exposed through the parent's fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the marker does not linger on
        // the live view.
        this.rootLayout.setTag(null);
        this.secondaryLayout = (android.widget.LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // Records this binding on the root view so later bind calls for the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with the single bit 0x1, the only flag this binding
     * uses, then schedules a rebind. The write happens under the same lock that executeBindings
     * uses to read and clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags, and again after
     * each invalidateAll. With no variables or observed fields, nothing else sets a flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and always reports it as set, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, so a change in an observed object never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags inside the lock, so a concurrent invalidateAll either falls
     * before this pass or leaves a fresh pending flag. No view is updated afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
