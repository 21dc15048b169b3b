/*
 * Binds the create-profile layout. mapBindings walks the root once and fills a 19-slot array from
 * the static id table, and the private constructor casts each slot to the widget type the matching
 * parent field expects. A bit mask guarded by this object's lock tracks whether a rebind is
 * pending. The root ScrollView stays in slot 0 and is kept privately. With no variables declared,
 * setVariable, onFieldChange and executeBindings change no view.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class OnboardingCreateProfileBindingImpl extends OnboardingCreateProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 18 because slot 0 is the root; the private
        // constructor reads the same numbers, so changing one side without the other hands a view
        // to the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nice_one, 1);
        sViewsWithIds.put(R.id.create_profile, 2);
        sViewsWithIds.put(R.id.textView12, 3);
        sViewsWithIds.put(R.id.first_name, 4);
        sViewsWithIds.put(R.id.name_not_available, 5);
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.last_name, 7);
        sViewsWithIds.put(R.id.lastname_not_available, 8);
        sViewsWithIds.put(R.id.textView14, 9);
        sViewsWithIds.put(R.id.username, 10);
        sViewsWithIds.put(R.id.validation_progress, 11);
        sViewsWithIds.put(R.id.username_not_available, 12);
        sViewsWithIds.put(R.id.radioGroup, 13);
        sViewsWithIds.put(R.id.male, 14);
        sViewsWithIds.put(R.id.female, 15);
        sViewsWithIds.put(R.id.other, 16);
        sViewsWithIds.put(R.id.continue_profile, 17);
        sViewsWithIds.put(R.id.terms_n_conditions, 18);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public OnboardingCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OnboardingCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are read out of
        // sequence: continueProfile takes slot 17 (R.id.continue_profile), createProfile takes
        // slot 2, female slot 15, and the last, validationProgress, slot 11.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ProgressBar) bindings[11]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask marks a pending rebind; requestRebind runs after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the mask is 0x1, so this returns true; once executeBindings
            // has reset it to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is registered and no change can
        // trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask as one step under the lock; there are no expressions to apply
        // with the value read.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
