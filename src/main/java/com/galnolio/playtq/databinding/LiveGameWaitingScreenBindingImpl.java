/*
 * Maps the live_game_waiting_screen tree into a 22-slot array and passes the slots to
 * LiveGameWaitingScreenBinding in parameter order. The one include, the chat layout, sits inside
 * the slot 1 LinearLayout, and its binding takes slot 2. The only observed field is that chat
 * binding, local id 0. In mDirtyFlags, 0x1 marks a chat change and 0x2 a full invalidation. A
 * rebind only forwards to the chat binding.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class LiveGameWaitingScreenBindingImpl extends LiveGameWaitingScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 must match the array length that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 hosts live_game_chat, and the included layout's binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"live_game_chat"},
            new int[] {2},
            new int[] {R.layout.live_game_chat});
        // Ids map to slots 3 through 21; slot 0 (the root) and slots 1 and 2 come from tags and
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_background, 3);
        // Raw integer keys, here and below, are matched as view ids just like the R.id constants.
        sViewsWithIds.put(2131362300, 4);
        sViewsWithIds.put(2131362298, 5);
        sViewsWithIds.put(2131362299, 6);
        sViewsWithIds.put(2131361916, 7);
        sViewsWithIds.put(2131361915, 8);
        sViewsWithIds.put(2131361914, 9);
        sViewsWithIds.put(2131362202, 10);
        sViewsWithIds.put(2131362203, 11);
        sViewsWithIds.put(2131362028, 12);
        sViewsWithIds.put(R.id.tap_to_buy, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(2131362641, 15);
        sViewsWithIds.put(2131363069, 16);
        sViewsWithIds.put(R.id.toast_image, 17);
        sViewsWithIds.put(2131363073, 18);
        sViewsWithIds.put(R.id.join_game_layout, 19);
        sViewsWithIds.put(R.id.label, 20);
        sViewsWithIds.put(R.id.join, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout secondaryLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveGameWaitingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LiveGameWaitingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the chat binding. The casts follow the superclass
        // order: bindings[9] is alteCashPrizeDesc first, and bindings[0], the root, becomes
        // waiting last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.galnolio.playtq.databinding.LiveGameChatBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[6]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.galnolio.playtq.views.customviews.CustomRelativeLayout) bindings[0]
            );
        // Slot 1 is the LinearLayout that hosts the chat include; it is held only here.
        this.secondaryLayout = (android.widget.LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // The root comes from the superclass field, so its tag is cleared through waiting after
        // super returns.
        this.waiting.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because it calls chatSection.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending 0x1 is replaced by 0x2, and the chat
                // binding is invalidated right after.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work inside the chat binding also counts as pending here; it is checked outside
        // the lock.
        if (chatSection.hasPendingBindings()) {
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, matching the count of 1; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatSection((com.galnolio.playtq.databinding.LiveGameChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatSection(com.galnolio.playtq.databinding.LiveGameChatBinding ChatSection, int fieldId) {
        // Only fieldId 0, a change to the whole chat binding, sets 0x1 and asks for a rebind;
        // other ids return false.
        if (fieldId == 0) {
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
        // Reading and clearing happen in one locked step, so a bit set during this pass waits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a rebind: the nested chat binding applies its own pending bindings now.
        executeBindingsOn(chatSection);
    }
}
