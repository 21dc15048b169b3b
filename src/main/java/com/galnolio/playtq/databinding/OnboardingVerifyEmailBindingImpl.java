/*
 * Finds each view of the onboarding_verify_email layout by id and hands it to the typed fields of
 * the base binding, then marks the binding for one rebind. The static table maps each id to a slot
 * in the array that mapBindings fills while walking the root's view tree. The private constructor
 * reads those slots back and casts each one to its view type. The layout has no variables or
 * observed fields, so a rebind only sets and clears a dirty flag under the object's lock.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class OnboardingVerifyEmailBindingImpl extends OnboardingVerifyEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; for example, close_on_more goes to
        // slot 1 and is later cast to ImageButton for closeOnMore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_on_more, 1);
        sViewsWithIds.put(R.id.sign_up_label, 2);
        sViewsWithIds.put(R.id.verification_label, 3);
        sViewsWithIds.put(R.id.resend_email, 4);
        sViewsWithIds.put(R.id.resend_message, 5);
        sViewsWithIds.put(R.id.resend_email_action, 6);
        sViewsWithIds.put(R.id.sign_up, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.or_label, 9);
        sViewsWithIds.put(R.id.line_2, 10);
        sViewsWithIds.put(R.id.social_media_label, 11);
        sViewsWithIds.put(R.id.social, 12);
        sViewsWithIds.put(R.id.twitter_group, 13);
        sViewsWithIds.put(R.id.twitter, 14);
        sViewsWithIds.put(R.id.twitter_label, 15);
        sViewsWithIds.put(R.id.facebook_decoy, 16);
        sViewsWithIds.put(R.id.facebook_group, 17);
        sViewsWithIds.put(R.id.facebook, 18);
        sViewsWithIds.put(R.id.facebook_label, 19);
        sViewsWithIds.put(R.id.google_group, 20);
        sViewsWithIds.put(R.id.google, 21);
        sViewsWithIds.put(R.id.google_label, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingVerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 ids in the table, numbered 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private OnboardingVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; facebook is
        // slot 18 yet is the second view argument. A field count of 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[18]
            , (com.facebook.login.widget.LoginButton) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root, cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Comes last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts as -1 with every bit set; this replaces it with a single bit, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a clear made in executeBindings is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no case can match and every change is reported as needing no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so a flag set after this point is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
