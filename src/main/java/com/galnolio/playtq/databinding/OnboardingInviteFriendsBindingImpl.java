/*
 * Fills the eighteen slots of onboarding_invite_friends, with the LinearLayout root at 0 and
 * seventeen id'd views after it, then casts each slot to the parent's field type. The slot numbers
 * from sViewsWithIds, the count passed to mapBindings and the order of the casts must all agree. A
 * single dirty flag, read and written under this instance's lock, tracks whether a pass is
 * pending. Each pass only clears it.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for onboarding_invite_friends. Slot 0 is the root, then the id'd views.
 */
public class OnboardingInviteFriendsBindingImpl extends OnboardingInviteFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table. For example, actual_qr is slot 1 and becomes the first
        // ImageView argument, and whatsapp is slot 17 and becomes the last ImageButton.
        sViewsWithIds.put(R.id.actual_qr, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.create_profile, 3);
        sViewsWithIds.put(R.id.facebook, 4);
        sViewsWithIds.put(R.id.hi_there, 5);
        sViewsWithIds.put(R.id.imageButton4, 6);
        sViewsWithIds.put(R.id.line, 7);
        // The id line_2 maps to slot 8, which the parent stores in its field line2.
        sViewsWithIds.put(R.id.line_2, 8);
        sViewsWithIds.put(R.id.nice_one, 9);
        sViewsWithIds.put(R.id.or_label, 10);
        sViewsWithIds.put(R.id.share_facebook, 11);
        sViewsWithIds.put(R.id.skip, 12);
        sViewsWithIds.put(R.id.textView17, 13);
        sViewsWithIds.put(R.id.twitter, 14);
        sViewsWithIds.put(R.id.user_image, 15);
        sViewsWithIds.put(R.id.username, 16);
        sViewsWithIds.put(R.id.whatsapp, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OnboardingInviteFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OnboardingInviteFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange returning false. A view
        // whose type differs from the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.facebook.share.widget.ShareButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flag to all ones, and this lowers it to 1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, whether it is the initial all-ones value or the
            // 1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, and the value is not stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Once the flag is reset, hasPendingBindings reports false until invalidateAll runs
            // again. No view is assigned.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
