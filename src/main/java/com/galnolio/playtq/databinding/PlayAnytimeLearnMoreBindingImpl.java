/*
 * Binds the inflated learn-more layout to the typed view fields declared by
 * PlayAnytimeLearnMoreBinding. The static tables tell mapBindings which slot of a 24-entry array
 * each view with an id lands in. The private constructor then casts those slots and hands them to
 * the superclass. Rebinding is driven by mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock. No view is updated from
 * the view model, because executeBindings only resets the flags.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class PlayAnytimeLearnMoreBindingImpl extends PlayAnytimeLearnMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
        // indices run from 1 to 23, which is why mapBindings is asked for 24 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 1);
        sViewsWithIds.put(2131362074, 2);
        sViewsWithIds.put(R.id.game_won_label, 3);
        sViewsWithIds.put(2131362615, 4);
        sViewsWithIds.put(R.id.question_card_stack_view, 5);
        sViewsWithIds.put(2131362828, 6);
        sViewsWithIds.put(2131362962, 7);
        sViewsWithIds.put(2131362959, 8);
        sViewsWithIds.put(2131362015, 9);
        sViewsWithIds.put(2131362399, 10);
        sViewsWithIds.put(R.id.imageButton10, 11);
        sViewsWithIds.put(R.id.textView31, 12);
        sViewsWithIds.put(R.id.read_news_feed, 13);
        sViewsWithIds.put(R.id.fun_fact_summary, 14);
        sViewsWithIds.put(R.id.prev, 15);
        sViewsWithIds.put(R.id.next, 16);
        sViewsWithIds.put(R.id.save_me, 17);
        sViewsWithIds.put(R.id.textView33, 18);
        sViewsWithIds.put(R.id.save_for_later_label, 19);
        sViewsWithIds.put(R.id.textView35, 20);
        sViewsWithIds.put(R.id.next_group, 21);
        sViewsWithIds.put(R.id.save_group, 22);
        sViewsWithIds.put(R.id.prev_group, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayAnytimeLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static, so it can run before this() and fill the array. For example, the
        // view with id main_background lands in slot 1 and is passed on as the LottieAnimationView
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, which matches onFieldChange
        // returning false for every id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on the
        // root view, so a later lookup of that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer below, so the all-ones start value is replaced by
        // 0x2 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted, so setVariable(1, vm) returns true. Any other id returns
        // false and leaves mViewmodel untouched. An id-1 object of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewmodel((com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel Viewmodel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock, so hasPendingBindings returns false
            // afterwards. The copy is not used.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
