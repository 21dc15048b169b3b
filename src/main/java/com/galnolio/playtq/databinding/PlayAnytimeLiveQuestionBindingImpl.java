/*
 * Maps the 41 view slots of the live-question layout, including two included layouts, into the
 * fields of PlayAnytimeLiveQuestionBinding. The static tables feed mapBindings, and the private
 * constructor casts each slot to its field type. The two child bindings are wired into each step
 * of the rebind cycle. invalidateAll and setLifecycleOwner forward to both, hasPendingBindings
 * asks both, and executeBindings runs both. onFieldChange turns a change reported by either child
 * into its own dirty bit. The view model is stored but is not read during binding.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class PlayAnytimeLiveQuestionBindingImpl extends PlayAnytimeLiveQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 slots, indices 0 to 40, which matches the size passed to mapBindings and the highest
        // index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The root view in slot 0 includes fact_screen, whose binding goes to slot 2 and becomes
        // factScreen. The name, slot and layout arrays are parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"fact_screen"},
            new int[] {2},
            new int[] {com.galnolio.playtq.R.layout.fact_screen});
        // The view in slot 1, passed on as chatHouse, includes play_anytime_chat. Its binding goes
        // to slot 3 and becomes chatSection.
        sIncludes.setIncludes(1, 
            new String[] {"play_anytime_chat"},
            new int[] {3},
            new int[] {com.galnolio.playtq.R.layout.play_anytime_chat});
        // Fills slots 4 through 40. Slots 0 to 3 are already taken by the root, chatHouse and the
        // two included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 4);
        sViewsWithIds.put(R.id.main_background_2, 5);
        sViewsWithIds.put(R.id.loadingIcon, 6);
        sViewsWithIds.put(R.id.header_section, 7);
        sViewsWithIds.put(R.id.player_a_image, 8);
        sViewsWithIds.put(R.id.player_b_image, 9);
        sViewsWithIds.put(R.id.extra_lives_layout, 10);
        sViewsWithIds.put(R.id.love, 11);
        sViewsWithIds.put(R.id.extra_lives_count, 12);
        sViewsWithIds.put(R.id.imageButton12, 13);
        sViewsWithIds.put(R.id.imageButton13, 14);
        sViewsWithIds.put(R.id.player_a_score, 15);
        sViewsWithIds.put(R.id.player_b_score, 16);
        sViewsWithIds.put(R.id.player_b_name, 17);
        sViewsWithIds.put(R.id.question_card_stack_view, 18);
        sViewsWithIds.put(R.id.toast_calculate, 19);
        sViewsWithIds.put(R.id.toast_image1, 20);
        sViewsWithIds.put(R.id.toast_text1, 21);
        sViewsWithIds.put(2131362851, 22);
        sViewsWithIds.put(2131362850, 23);
        sViewsWithIds.put(R.id.overlay, 24);
        sViewsWithIds.put(R.id.arrow_1, 25);
        sViewsWithIds.put(R.id.tap_to_learn, 26);
        sViewsWithIds.put(2131362828, 27);
        sViewsWithIds.put(R.id.learn_more_label, 28);
        sViewsWithIds.put(R.id.separator, 29);
        sViewsWithIds.put(2131362962, 30);
        sViewsWithIds.put(2131362959, 31);
        sViewsWithIds.put(2131362015, 32);
        sViewsWithIds.put(2131362399, 33);
        sViewsWithIds.put(R.id.imageButton10, 34);
        sViewsWithIds.put(R.id.big_bookmark, 35);
        sViewsWithIds.put(2131362859, 36);
        sViewsWithIds.put(R.id.network, 37);
        sViewsWithIds.put(2131363069, 38);
        sViewsWithIds.put(R.id.toast_image, 39);
        sViewsWithIds.put(2131363073, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PlayAnytimeLiveQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this(), so the array holds views and child bindings by the time
        // the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeLiveQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is factScreen and slot 1 is chatSection. onFieldChange switches
        // on this same numbering.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (com.galnolio.playtq.databinding.PlayAnytimeChatBinding) bindings[3]
            , (android.widget.TextSwitcher) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galnolio.playtq.databinding.FactScreenBinding) bindings[2]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.TextSwitcher) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextSwitcher) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            );
        // Slots 0 and 1 have no id entry above, and their tags are cleared here once mapping is
        // done.
        this.chatHouse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flags become 0x8 and both children are
        // invalidated before first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so the coming pass finds their
        // pending work as well.
        factScreen.invalidateAll();
        chatSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or either child has work. For example, a change in the
        // chat section alone still makes this return true.
        if (factScreen.hasPendingBindings()) {
            return true;
        }
        if (chatSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false without touching mViewmodel.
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
        // Stores only; it sets no dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included layouts observe with the same owner as the parent.
        factScreen.setLifecycleOwner(lifecycleOwner);
        chatSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field slot from the constructor's numbering. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFactScreen((com.galnolio.playtq.databinding.FactScreenBinding) object, fieldId);
            case 1 :
                return onChangeChatSection((com.galnolio.playtq.databinding.PlayAnytimeChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFactScreen(com.galnolio.playtq.databinding.FactScreenBinding FactScreen, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports the change as handled. Other ids return false
        // and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatSection(com.galnolio.playtq.databinding.PlayAnytimeChatBinding ChatSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is kept apart from 0x1 for the fact screen and 0x8 from
                    // invalidateAll, so each source stays separate in the flag word.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy is not used further. Clearing the flags under the lock is what ends this
            // binding's own pending state.
            mDirtyFlags = 0;
        }
        // Each child executes its own pending bindings inside this pass, the fact screen first and
        // then the chat.
        executeBindingsOn(factScreen);
        executeBindingsOn(chatSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
