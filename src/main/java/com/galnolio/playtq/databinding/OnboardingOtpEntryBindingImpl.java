/*
 * Supplies the concrete binding for onboarding_otp_entry. A static table gives the 28 view ids
 * slots 1 to 28, the library fills a 29-slot array with the root ConstraintLayout at slot 0, and
 * the private constructor casts each slot in the superclass's parameter order. The layout has no
 * variables or observed fields, so the class only keeps a dirty-flag word that invalidateAll sets,
 * hasPendingBindings tests and executeBindings clears, each under the instance lock.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class OnboardingOtpEntryBindingImpl extends OnboardingOtpEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id here needs a unique slot from 1 upward, and every slot number must match an
        // index read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close_on_more, 2);
        sViewsWithIds.put(R.id.sign_up_label, 3);
        sViewsWithIds.put(R.id.otp_digit_label, 4);
        sViewsWithIds.put(R.id.enter_code_label, 5);
        sViewsWithIds.put(R.id.otp, 6);
        sViewsWithIds.put(R.id.count, 7);
        sViewsWithIds.put(R.id.resend_message, 8);
        sViewsWithIds.put(R.id.count_down_timer, 9);
        sViewsWithIds.put(R.id.continue_otp, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.or_label, 12);
        sViewsWithIds.put(R.id.line_2, 13);
        sViewsWithIds.put(R.id.social_media_label, 14);
        sViewsWithIds.put(R.id.social_media, 15);
        sViewsWithIds.put(R.id.twitter_group, 16);
        sViewsWithIds.put(R.id.twitter, 17);
        sViewsWithIds.put(R.id.twitter_label, 18);
        sViewsWithIds.put(R.id.facebook_decoy, 19);
        sViewsWithIds.put(R.id.facebook_group, 20);
        sViewsWithIds.put(R.id.facebook, 21);
        sViewsWithIds.put(R.id.facebook_label, 22);
        sViewsWithIds.put(R.id.google_group, 23);
        sViewsWithIds.put(R.id.google, 24);
        sViewsWithIds.put(R.id.google_label, 25);
        sViewsWithIds.put(R.id.email_group, 26);
        sViewsWithIds.put(R.id.email, 27);
        sViewsWithIds.put(R.id.email_label, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnboardingOtpEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest slot, 28 for R.id.email_label, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private OnboardingOtpEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are chosen per parameter. For example, the email button comes from slot 27 and
        // the header ConstraintLayout from slot 1, matching their puts in sViewsWithIds. A wrong
        // index between two views of the same type would pass the cast unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[21]
            , (com.facebook.login.widget.LoginButton) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.galnolio.playtq.views.customviews.PinEntryEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The inflation tag on the root is cleared before setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, marking bit 0 dirty and requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x1 is the only flag these bindings ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending. After construction this holds until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Reading and zeroing happen in one locked step, so an invalidate that arrives later
            // sets the flag again for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
