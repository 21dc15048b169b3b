/*
 * Binds play_anytime_end_of_game with the same include table, the same view-id-to-slot table and
 * the same constructor argument order as PlayAnytimeEndOfGameBindingImpl. mapBindings fills a
 * 50-entry array from the inflated tree, and each slot is handed to the base class at its
 * parameter position. The view model is only stored. Invalidation, pending checks, execution and
 * the lifecycle owner are passed on to the included share binding, and mDirtyFlags tracks whether
 * this binding itself awaits a pass.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.BR;
import com.galnolio.playtq.R;

public class PlayAnytimeEndOfGameBindingSw360dpImpl extends PlayAnytimeEndOfGameBinding  {

    /**
     * Built once per class load and shared by all instances; mapBindings is their only reader.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 50 matches the slot count given to mapBindings. Index 0 is the root, and the one
        // include places the play_anytime_end_of_game_share binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, 
            new String[] {"play_anytime_end_of_game_share"},
            new int[] {1},
            new int[] {R.layout.play_anytime_end_of_game_share});
        // Each key is a view id and each value the slot that view fills; mapBindings looks up the
        // id of every view it visits. For example, R.id.trophy lands in slot 26, and the super
        // call passes bindings[26] as the trophy argument. Keys written as integer literals match
        // only a view with exactly that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.game_won_label, 4);
        sViewsWithIds.put(R.id.player_a_image, 5);
        sViewsWithIds.put(R.id.player_a, 6);
        sViewsWithIds.put(R.id.player_a_time, 7);
        sViewsWithIds.put(R.id.imageButton14, 8);
        sViewsWithIds.put(R.id.player_b_image, 9);
        sViewsWithIds.put(R.id.player_b, 10);
        sViewsWithIds.put(R.id.player_b_time, 11);
        sViewsWithIds.put(R.id.player_a_score, 12);
        sViewsWithIds.put(R.id.player_b_score, 13);
        sViewsWithIds.put(R.id.learn_more_from, 14);
        sViewsWithIds.put(2131363183, 15);
        sViewsWithIds.put(2131362828, 16);
        sViewsWithIds.put(R.id.layout, 17);
        sViewsWithIds.put(2131362962, 18);
        sViewsWithIds.put(2131362959, 19);
        sViewsWithIds.put(2131362015, 20);
        sViewsWithIds.put(2131362399, 21);
        sViewsWithIds.put(R.id.imageButton10, 22);
        sViewsWithIds.put(R.id.save_for_later_label, 23);
        sViewsWithIds.put(R.id.overlay, 24);
        sViewsWithIds.put(R.id.flash, 25);
        sViewsWithIds.put(R.id.trophy, 26);
        sViewsWithIds.put(R.id.gift_box, 27);
        sViewsWithIds.put(R.id.coin_reward, 28);
        sViewsWithIds.put(R.id.coin_prize, 29);
        sViewsWithIds.put(R.id.claim_prize, 30);
        sViewsWithIds.put(R.id.match_prize_label, 31);
        sViewsWithIds.put(R.id.qp_gained, 32);
        sViewsWithIds.put(R.id.lives_won, 33);
        sViewsWithIds.put(R.id.lives_won_value, 34);
        sViewsWithIds.put(R.id.QP, 35);
        sViewsWithIds.put(R.id.current_level, 36);
        sViewsWithIds.put(R.id.rematch_button, 37);
        sViewsWithIds.put(R.id.play_someone_else, 38);
        sViewsWithIds.put(R.id.chat_demacator, 39);
        sViewsWithIds.put(R.id.static_chat_image, 40);
        sViewsWithIds.put(R.id.static_chat_message, 41);
        sViewsWithIds.put(R.id.static_chat_icon, 42);
        sViewsWithIds.put(R.id.rematch_group, 43);
        sViewsWithIds.put(R.id.chat_section, 44);
        sViewsWithIds.put(R.id.chatLayout, 45);
        sViewsWithIds.put(R.id.chatListLayout, 46);
        sViewsWithIds.put(R.id.chatList, 47);
        sViewsWithIds.put(2131362058, 48);
        sViewsWithIds.put(R.id.suggestion_box, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 50-slot array comes from mapBindings, which also builds the included share binding and
     * stores it, not a view, in slot 1.
     */
    public PlayAnytimeEndOfGameBindingSw360dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeEndOfGameBindingSw360dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, the slot onFieldChange knows as 0. The arguments follow the
        // base constructor's order: chatMessageInput, the eighth, is bindings[48], and the single
        // binding-typed argument is bindings[1]. Any reordering must match the base class exactly,
        // or a cast throws ClassCastException or a field receives the wrong view.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[39]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[48]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[44]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.ImageButton) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root ConstraintLayout, held only in this private field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has served its purpose during mapping and is cleared.
        this.rootLayout.setTag(null);
        // Attaches this binding to root, so looking the binding up from that view returns this
        // instance.
        setRootTag(root);
        // Placed after every field assignment, because invalidateAll uses shareAfterGame; it also
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4L, discarding any 0x1L set by
                // onChangeShareAfterGame; because the value is nonzero, hasPendingBindings reports
                // true until the next pass clears it.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so both are rebound in the scheduled pass.
        shareAfterGame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock before the child is consulted; either side having work is
            // enough for true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareAfterGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setViewmodel with an unchecked cast, so an object of the wrong
        // type throws ClassCastException; any other id leaves everything unchanged and returns
        // false.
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
        // Only keeps the reference; nothing is marked dirty or rescheduled.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass records the owner first; the share binding then receives the same one.
        super.setLifecycleOwner(lifecycleOwner);
        shareAfterGame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed local field is id 0, the share binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeShareAfterGame((com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareAfterGame(com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding ShareAfterGame, int fieldId) {
        // A BR._all notification from the child sets 0x1L and returns true, so a rebind follows;
        // notifications for a specific field are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a change that arrives mid-pass is
        // recorded for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass is running the share binding's pending bindings inside this binding's
        // pass.
        executeBindingsOn(shareAfterGame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
