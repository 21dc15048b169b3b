/*
 * Binds the end-of-game layout. mapBindings walks the root once and fills a 42-slot array from the
 * static id table, and the private constructor casts each slot to the widget type of the matching
 * parent field. A bit mask guarded by this object's lock tracks pending rebinds. setVariable
 * routes the one accepted variable id to setViewmodel, which stores the model in the parent's
 * field. executeBindings clears the mask and sets nothing on the views.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;

public class OnboardingEndOfGameBindingImpl extends OnboardingEndOfGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 through 41 because slot 0 holds the root; the private constructor
        // reads these same numbers, so an edit on one side alone gives a view to the wrong field
        // or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_won_label, 1);
        sViewsWithIds.put(R.id.player_a_image, 2);
        sViewsWithIds.put(R.id.player_a, 3);
        sViewsWithIds.put(R.id.player_a_time, 4);
        sViewsWithIds.put(R.id.imageButton14, 5);
        sViewsWithIds.put(R.id.player_b_image, 6);
        sViewsWithIds.put(R.id.player_b, 7);
        sViewsWithIds.put(R.id.player_b_time, 8);
        sViewsWithIds.put(R.id.player_a_score, 9);
        sViewsWithIds.put(R.id.player_b_score, 10);
        sViewsWithIds.put(R.id.rematch, 11);
        sViewsWithIds.put(R.id.learn_more_from, 12);
        sViewsWithIds.put(R.id.view_all, 13);
        sViewsWithIds.put(R.id.related_news, 14);
        sViewsWithIds.put(R.id.layout, 15);
        sViewsWithIds.put(R.id.source_image, 16);
        sViewsWithIds.put(R.id.source, 17);
        sViewsWithIds.put(R.id.caption, 18);
        sViewsWithIds.put(R.id.featured_image, 19);
        sViewsWithIds.put(R.id.imageButton10, 20);
        sViewsWithIds.put(R.id.save_for_later_label, 21);
        sViewsWithIds.put(R.id.learn_more, 22);
        sViewsWithIds.put(R.id.overlay, 23);
        sViewsWithIds.put(R.id.flash, 24);
        sViewsWithIds.put(R.id.trophy, 25);
        sViewsWithIds.put(R.id.gift_box, 26);
        sViewsWithIds.put(R.id.efizy, 27);
        sViewsWithIds.put(R.id.introducing, 28);
        sViewsWithIds.put(R.id.coins, 29);
        sViewsWithIds.put(R.id.use_coin, 30);
        sViewsWithIds.put(R.id.coin_reward, 31);
        sViewsWithIds.put(R.id.coin_prize, 32);
        sViewsWithIds.put(R.id.level_up_label, 33);
        sViewsWithIds.put(R.id.claim_prize, 34);
        sViewsWithIds.put(R.id.qp_gained, 35);
        sViewsWithIds.put(R.id.lives_won, 36);
        sViewsWithIds.put(R.id.lives_won_value, 37);
        sViewsWithIds.put(R.id.QP, 38);
        sViewsWithIds.put(R.id.level_up_prize, 39);
        sViewsWithIds.put(R.id.current_level, 40);
        sViewsWithIds.put(R.id.intro, 41);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingEndOfGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root slot plus the 41 ids listed in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private OnboardingEndOfGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id received in the static table: QP, first in the
        // alphabetical parameter order, reads slot 38 (R.id.QP), caption reads slot 18, and the
        // last, viewAll, reads slot 13.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[38]
                , (android.widget.TextView) bindings[18]
                , (android.widget.Button) bindings[34]
                , (android.widget.TextView) bindings[32]
                , (com.airbnb.lottie.LottieAnimationView) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[40]
                , (android.widget.ImageButton) bindings[27]
                , (android.widget.ImageView) bindings[19]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[41]
                , (android.widget.TextView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[33]
                , (com.airbnb.lottie.LottieAnimationView) bindings[39]
                , (android.widget.ImageButton) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[35]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
                , (com.airbnb.lottie.LottieAnimationView) bindings[25]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 0x2, a nonzero value, so hasPendingBindings reports true until
            // executeBindings clears it; requestRebind runs after the lock is released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero mask counts as pending, so this is true from construction until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Its value is cast to PlayAnytimeViewModel, so an object of
        // another type throws ClassCastException, while null passes the cast and clears the model.
        // Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewmodel((PlayAnytimeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PlayAnytimeViewModel Viewmodel) {
        // Stores the reference that getViewmodel returns; setVariable with id 1 also ends here.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is registered and no change can
        // trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask as one step under the lock, so a later invalidateAll sets it
        // again rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
