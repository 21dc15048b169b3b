/*
 * Concrete binding for the live question layout. It finds the root and 34 identified child views
 * in one pass and hands them to the superclass constructor. It keeps a bit mask of pending work,
 * guarded by the instance lock. The constructor tags the root and calls invalidateAll. setVariable
 * sends variable id 1 to setViewmodel, which only stores the reference. executeBindings takes and
 * clears the mask.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class OnboardingPlayAnytimeLiveQuestionBindingImpl extends OnboardingPlayAnytimeLiveQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to a bindings slot from 1 to 34, with slot 0 kept for the root; a
        // slot's index, not the order of these lines, decides which constructor parameter receives
        // the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 1);
        sViewsWithIds.put(R.id.main_background_2, 2);
        sViewsWithIds.put(R.id.loadingIcon, 3);
        sViewsWithIds.put(R.id.header_section, 4);
        sViewsWithIds.put(R.id.player_a_image, 5);
        sViewsWithIds.put(R.id.player_b_image, 6);
        sViewsWithIds.put(R.id.extra_lives_layout, 7);
        sViewsWithIds.put(R.id.love, 8);
        sViewsWithIds.put(R.id.extra_lives_count, 9);
        sViewsWithIds.put(R.id.imageButton12, 10);
        sViewsWithIds.put(R.id.imageButton13, 11);
        sViewsWithIds.put(R.id.player_a_score, 12);
        sViewsWithIds.put(R.id.player_b_score, 13);
        sViewsWithIds.put(R.id.player_b_name, 14);
        sViewsWithIds.put(R.id.question_card_stack_view, 15);
        sViewsWithIds.put(R.id.round_to_round_layout, 16);
        // The nine entries keyed by bare integers (slots 17, 21, 24, 25, 26, 27, 30, 31 and 33)
        // are looked up the same way as the R.id ones. For example, the view under this key fills
        // slot 17, which is passed on as roundProgress.
        sViewsWithIds.put(2131362850, 17);
        sViewsWithIds.put(R.id.overlay, 18);
        sViewsWithIds.put(R.id.arrow_1, 19);
        sViewsWithIds.put(R.id.tap_to_learn, 20);
        sViewsWithIds.put(2131362828, 21);
        sViewsWithIds.put(R.id.learn_more_label, 22);
        sViewsWithIds.put(R.id.separator, 23);
        sViewsWithIds.put(2131362962, 24);
        sViewsWithIds.put(2131362959, 25);
        sViewsWithIds.put(2131362015, 26);
        sViewsWithIds.put(2131362399, 27);
        sViewsWithIds.put(R.id.imageButton10, 28);
        sViewsWithIds.put(R.id.big_bookmark, 29);
        sViewsWithIds.put(2131362859, 30);
        sViewsWithIds.put(2131363069, 31);
        sViewsWithIds.put(R.id.toast_image, 32);
        sViewsWithIds.put(2131363073, 33);
        sViewsWithIds.put(R.id.network, 34);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OnboardingPlayAnytimeLiveQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 35 slots, the root plus the 34 mapped ids; a null sIncludes means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private OnboardingPlayAnytimeLiveQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. arrow1 is the first parameter but
        // comes from slot 19, which R.id.arrow_1 was mapped to, and caption comes from slot 26.
        // The 0 observed fields matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[19]
                , (android.widget.ImageButton) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextSwitcher) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageButton) bindings[28]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.TextView) bindings[22]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[34]
                , (android.view.View) bindings[18]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.TextSwitcher) bindings[12]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextSwitcher) bindings[13]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[30]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[33]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root, so the
        // binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial mask with 0x2 and schedules a rebind;
            // hasPendingBindings reports true until executeBindings sets the mask to 0.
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
        // Returns false for any id other than 1, so the caller can tell that this layout does not
        // declare that variable.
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
        // Reads and zeroes the mask inside the lock, so a concurrent invalidateAll is not lost
        // between the read and the reset; no view properties are assigned.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
