/*
 * Wires the 23 slots that mapBindings fills for the initiate layout into the fields of
 * PlayAnytimeInitiateBinding and tracks pending rebinds. The static table gives each view id a
 * slot from 1 to 22, and slot 0 is the root. The private constructor casts each slot into the
 * superclass parameter of the same view. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under this object's lock. Only variable id 1, the view model, is accepted.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class PlayAnytimeInitiateBindingImpl extends PlayAnytimeInitiateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size of 23 passed in the public
        // constructor; slot 0 belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.textView24, 3);
        sViewsWithIds.put(R.id.player_a_image, 4);
        sViewsWithIds.put(R.id.player_a, 5);
        sViewsWithIds.put(R.id.imageButton11, 6);
        sViewsWithIds.put(R.id.player_b_image, 7);
        sViewsWithIds.put(R.id.looking_for_challenger, 8);
        sViewsWithIds.put(R.id.player_b, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.timer, 11);
        sViewsWithIds.put(R.id.calling_button, 12);
        sViewsWithIds.put(R.id.invite_friend, 13);
        sViewsWithIds.put(R.id.invite_friend_plain, 14);
        sViewsWithIds.put(R.id.challengeStatus, 15);
        sViewsWithIds.put(R.id.textView27, 16);
        sViewsWithIds.put(R.id.textView26, 17);
        sViewsWithIds.put(R.id.gift_box, 18);
        sViewsWithIds.put(R.id.ready, 19);
        sViewsWithIds.put(R.id.toast, 20);
        sViewsWithIds.put(R.id.toast_image, 21);
        sViewsWithIds.put(R.id.toast_text, 22);
    }
    // views
    @NonNull
    private final com.galnolio.playtq.views.customviews.CustomConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so a pending rebind is reported from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;

    public PlayAnytimeInitiateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeInitiateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order: callingButton is slot 12
        // (R.id.calling_button) and challengeStatus is slot 15. A slot handed to the wrong
        // parameter would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // The root must be a CustomConstraintLayout; a layout with any other root type fails this
        // cast.
        this.mboundView0 = (com.galnolio.playtq.views.customviews.CustomConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag and then calling setRootTag lets this binding be found again
        // from the root view.
        setRootTag(root);
        // Comes after every field assignment so that a rebind never sees a partly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so it sees writes made on other threads by invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 takes the view model and returns true; other ids return false, and a wrong object
        // type under id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewmodel((com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel Viewmodel) {
        // Stores the reference that getViewmodel returns; no dirty bit is set.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together, so once this runs hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
