/*
 * Concrete binding for direct_messages: a static id table and mapBindings place each view in an
 * array slot, and the private constructor casts the slots into the parent's fields. Flag handling
 * follows ViewDataBinding's rebind cycle, but executeBindings only clears the flag, and no
 * variables or observable fields are tracked.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class DirectMessagesBindingImpl extends DirectMessagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array indices, with index 0 reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        // Keyed by a literal integer rather than an R.id constant. Whichever view has that id
        // fills slot 2, which is cast to Group for showProfile.
        sViewsWithIds.put(2131362943, 2);
        sViewsWithIds.put(R.id.close_on_more, 3);
        sViewsWithIds.put(R.id.name_of_recipient, 4);
        // Also a literal key. Slot 5 is cast to CircleImageView for userImage.
        sViewsWithIds.put(2131363130, 5);
        sViewsWithIds.put(R.id.main_screen, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.message_input, 10);
        sViewsWithIds.put(R.id.send_comment, 11);
    }
    /**
     * Begins with every bit set, so the binding reads as pending until invalidateAll sets it to
     * bit 1.
     */
    private long mDirtyFlags = -1L;


    public DirectMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
{
        // The array size is 12: the root at index 0 plus 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DirectMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
{
        // Zero observable fields are passed. For example, bindings[9] becomes cardView and
        // bindings[2] becomes showProfile, and a type mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galnolio.playtq.views.customviews.CustomConstraintLayout) bindings[6]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            );
        // Clears the root's marker tag, and setRootTag then stores this binding on the root.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues an executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, and no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
