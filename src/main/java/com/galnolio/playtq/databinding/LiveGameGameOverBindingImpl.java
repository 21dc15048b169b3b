/*
 * Connects the game-over screen's inflated view tree to the fields of LiveGameGameOverBinding,
 * including two nested bindings: the chat section and the end-of-game share panel. The static
 * tables tell mapBindings which slot of a 35-element array each tagged or id'd view goes into, and
 * the private constructor passes those slots to the superclass in its parameter order. Pending
 * work is kept in mDirtyFlags under this instance's lock: 0x1 marks a chat-section change, 0x2 a
 * share-panel change and 0x4 a full invalidation. The class binds no values of its own, so each
 * rebind only forwards to the two nested bindings.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class LiveGameGameOverBindingImpl extends LiveGameGameOverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 35 must equal the array length passed to mapBindings below, and every slot
        // named in these tables must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Slot 0, the root view, hosts the share layout, and that layout's binding is stored in
        // slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"play_anytime_end_of_game_share"},
            new int[] {4},
            new int[] {R.layout.play_anytime_end_of_game_share});
        // Slot 2, the LinearLayout that becomes chatLayout, hosts the chat layout, whose binding
        // lands in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"live_game_chat"},
            new int[] {3},
            new int[] {R.layout.live_game_chat});
        // Keys are view ids and values are array slots, 5 through 34 here; slots 0 to 4 are left
        // for the tagged views and the includes above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.leaderboard, 7);
        sViewsWithIds.put(R.id.game_won_label, 8);
        sViewsWithIds.put(R.id.today_winners, 9);
        sViewsWithIds.put(R.id.winners_layout, 10);
        // Raw integer keys, here and below, are matched as view ids in the same way as the R.id
        // constants, and the value is still the target slot.
        sViewsWithIds.put(2131362928, 11);
        sViewsWithIds.put(R.id.winners, 12);
        sViewsWithIds.put(R.id.learn_more_from, 13);
        sViewsWithIds.put(2131363183, 14);
        sViewsWithIds.put(2131362828, 15);
        sViewsWithIds.put(R.id.layout, 16);
        sViewsWithIds.put(2131362962, 17);
        sViewsWithIds.put(2131362959, 18);
        sViewsWithIds.put(2131362015, 19);
        sViewsWithIds.put(2131362399, 20);
        sViewsWithIds.put(R.id.learn_more, 21);
        sViewsWithIds.put(R.id.overlay, 22);
        sViewsWithIds.put(R.id.flash, 23);
        sViewsWithIds.put(R.id.trophy, 24);
        sViewsWithIds.put(R.id.gift_box, 25);
        sViewsWithIds.put(R.id.coin_reward, 26);
        sViewsWithIds.put(R.id.coin_prize, 27);
        sViewsWithIds.put(R.id.claim_prize, 28);
        sViewsWithIds.put(R.id.match_prize_label, 29);
        sViewsWithIds.put(R.id.qp_gained, 30);
        sViewsWithIds.put(R.id.lives_won, 31);
        sViewsWithIds.put(R.id.lives_won_value, 32);
        sViewsWithIds.put(R.id.QP, 33);
        sViewsWithIds.put(R.id.current_level, 34);
    }
    // views
    @NonNull
    private final com.galnolio.playtq.views.customviews.CustomRelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout secondaryLayout;
    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveGameGameOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 35-slot array that the private constructor then
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LiveGameGameOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: field 0 is the chat binding and field 1 the share
        // binding, matching the cases in onFieldChange. The casts must follow the superclass
        // parameter order; several share a type, so a swap would still compile.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.galnolio.playtq.databinding.LiveGameChatBinding) bindings[3]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Slots 2, 0 and 1 were found through their layout tags, and each tag is cleared once its
        // view is captured.
        this.chatLayout.setTag(null);
        this.rootLayout = (com.galnolio.playtq.views.customviews.CustomRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is held only here; the superclass has no field for it.
        this.secondaryLayout = (android.widget.LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it reaches into chatSection and
        // shareAfterGame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending child bits are replaced by 0x4, and the
                // nested bindings are invalidated just below.
                mDirtyFlags = 0x4L;
        }
        chatSection.invalidateAll();
        shareAfterGame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked outside the lock; any pending work in either one counts
        // as pending here.
        if (chatSection.hasPendingBindings()) {
            return true;
        }
        if (shareAfterGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chatSection.setLifecycleOwner(lifecycleOwner);
        shareAfterGame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the field count of 2 given to the superclass; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatSection((com.galnolio.playtq.databinding.LiveGameChatBinding) object, fieldId);
            case 1 :
                return onChangeShareAfterGame((com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatSection(com.galnolio.playtq.databinding.LiveGameChatBinding ChatSection, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the bit and asks for a rebind; any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareAfterGame(com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBinding ShareAfterGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a bit set during this pass waits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding consists only of this: the chat binding runs first, then the share binding.
        executeBindingsOn(chatSection);
        executeBindingsOn(shareAfterGame);
    }
}
