/*
 * Concrete binding for the initiate layout. It finds the root and its 19 identified child views in
 * one pass, stores them through the superclass constructor and keeps a bit mask of pending work.
 * The public constructor builds the view array with mapBindings, and the private one unpacks it,
 * tags the root and calls invalidateAll. setVariable sends variable id 1 to setViewmodel, which
 * only stores the reference. executeBindings clears the mask under the same lock that
 * invalidateAll and hasPendingBindings use.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class OnboardingPlayAnytimeInitiateBindingImpl extends OnboardingPlayAnytimeInitiateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 19 and each slot is used once.
        sViewsWithIds = new SparseIntArray();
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
        // Keyed by a bare integer rather than an R.id constant, but looked up the same way; the
        // view found under it fills slot 13, which the private constructor passes on as
        // inviteFriend.
        sViewsWithIds.put(2131362524, 13);
        sViewsWithIds.put(R.id.invite_friend_plain, 14);
        sViewsWithIds.put(R.id.challengeStatus, 15);
        sViewsWithIds.put(R.id.textView27, 16);
        sViewsWithIds.put(R.id.get_ready, 17);
        sViewsWithIds.put(R.id.gift_box, 18);
        sViewsWithIds.put(R.id.ready, 19);
    }

    // views
    @NonNull
    private final com.galnolio.playtq.views.customviews.CustomConstraintLayout mboundView0;

    public OnboardingPlayAnytimeInitiateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots, the root plus the 19 mapped ids; a null sIncludes means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OnboardingPlayAnytimeInitiateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the superclass parameter order. For example,
        // callingButton is the first parameter but comes from slot 12, because R.id.calling_button
        // was mapped to 12. The 0 observed fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[17]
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
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (com.galnolio.playtq.views.customviews.CustomConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field initializer sets all 64 bits and runs before this constructor body, so
            // this call narrows the mask to 0x2. hasPendingBindings then stays true until
            // executeBindings resets the mask to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 1, so a caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the id of the viewmodel variable
        if (1 == variableId) {
            setViewmodel((com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel) variable);
        } else {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask inside the lock, so an invalidateAll running at the same
        // moment cannot be lost between the read and the reset. No view properties are assigned
        // here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
