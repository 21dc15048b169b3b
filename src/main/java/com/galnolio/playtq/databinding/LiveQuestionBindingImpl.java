/*
 * Ties the live_question views, plus the binding of an included live_game_chat layout, to
 * LiveQuestionBinding's fields. The public constructor walks the tree into a seven-slot array,
 * where slot 1 holds the child binding made for the include. The private constructor casts the
 * slots, registers the child and schedules a first pass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then carry the same step to
 * chatSection. This keeps the parent and child in step.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for live_question. Slot 0 is the root, then the includes, then the id'd views.
 */
public class LiveQuestionBindingImpl extends LiveQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the slot array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares one include inside the view at slot 0, the root: its binding goes to slot 1 and
        // is built from R.layout.live_game_chat.
        sIncludes.setIncludes(0, 
            new String[] {"live_game_chat"},
            new int[] {1},
            new int[] {R.layout.live_game_chat});
        // The id'd views start at slot 2, because slot 1 is taken by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_card_stack_view, 2);
        sViewsWithIds.put(R.id.round_progress, 3);
        sViewsWithIds.put(R.id.round_to_round_layout, 4);
        sViewsWithIds.put(R.id.toast, 5);
        sViewsWithIds.put(R.id.toastText, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root, the included binding and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.galnolio.playtq.databinding.LiveGameChatBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the child so the library treats chatSection as contained in this binding.
        setContainedBinding(this.chatSection);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so it can carry this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding pending; the lock keeps the write from
                // racing the reset in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind covers the chat section too.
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
        // Counts work pending in the child, so the result is true if either binding still has a
        // pass to run.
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
        // Hands the same owner to the child so both bindings follow one lifecycle.
        chatSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that nothing changed, so no field notification schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen in one locked step, so a later invalidation starts a new pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, so the chat section updates together
        // with this screen.
        executeBindingsOn(chatSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
