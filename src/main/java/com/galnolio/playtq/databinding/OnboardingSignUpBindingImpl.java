/*
 * Connects an inflated onboarding_sign_up tree to its binding. The public constructor has
 * mapBindings walk the views into a 35-slot array, and the private one casts 34 slots into the
 * parent's fields and keeps slot 0 as the ConstraintLayout root. No variables or observable fields
 * are bound, so the rebind cycle reduces to a dirty flag that invalidateAll sets and
 * executeBindings clears, both under the instance lock.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class OnboardingSignUpBindingImpl extends OnboardingSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings stores that view in. The values 1 to 34 are taken in
        // order, and slot 0 belongs to the root, which is why the array below has 35 entries.
        // Adding a view needs a new unused slot here, a larger size and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_label, 1);
        sViewsWithIds.put(R.id.twitter_sign_up, 2);
        sViewsWithIds.put(R.id.button_twitter_label, 3);
        sViewsWithIds.put(R.id.data, 4);
        sViewsWithIds.put(R.id.phone_label, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.seperator, 7);
        sViewsWithIds.put(R.id.code, 8);
        sViewsWithIds.put(R.id.drop_down, 9);
        sViewsWithIds.put(R.id.country_picker_edit, 10);
        sViewsWithIds.put(R.id.email_address, 11);
        sViewsWithIds.put(R.id.verification_label, 12);
        sViewsWithIds.put(R.id.sign_up, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.or_label, 15);
        sViewsWithIds.put(R.id.line_2, 16);
        sViewsWithIds.put(R.id.social_media_label, 17);
        sViewsWithIds.put(R.id.social, 18);
        sViewsWithIds.put(R.id.twitter_group, 19);
        sViewsWithIds.put(R.id.twitter, 20);
        sViewsWithIds.put(R.id.twitter_label, 21);
        sViewsWithIds.put(R.id.facebook_decoy, 22);
        sViewsWithIds.put(R.id.facebook_group, 23);
        sViewsWithIds.put(R.id.facebook, 24);
        sViewsWithIds.put(R.id.facebook_label, 25);
        sViewsWithIds.put(R.id.google_group, 26);
        sViewsWithIds.put(R.id.google, 27);
        sViewsWithIds.put(R.id.google_label, 28);
        sViewsWithIds.put(R.id.email_group, 29);
        sViewsWithIds.put(R.id.email, 30);
        sViewsWithIds.put(R.id.email_label, 31);
        sViewsWithIds.put(R.id.line_3, 32);
        sViewsWithIds.put(R.id.already_have_an_account, 33);
        sViewsWithIds.put(R.id.country_selector, 34);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnboardingSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root slot plus the 34 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private OnboardingSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the parent's alphabetical parameter order, not slot order.
        // alreadyHaveAnAccount comes first and was registered at slot 33, so the first argument is
        // bindings[33]; buttonTwitterLabel, at slot 3, follows. Each cast type must match the real
        // view class at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageButton) bindings[24]
            , (com.facebook.login.widget.LoginButton) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root. Clearing its tag and then calling setRootTag leaves the root
        // view's tag pointing at this binding, and later binding lookups on that view rely on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules a rebind, so hasPendingBindings is true until
        // executeBindings next runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Taking and zeroing the flags in one locked block keeps a concurrent invalidateAll from
        // being lost: it lands either before the read or after the reset, where it stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
