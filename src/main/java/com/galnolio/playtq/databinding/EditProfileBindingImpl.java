/*
 * Connects the edit_profile layout to the typed fields of EditProfileBinding. The public
 * constructor has mapBindings fill a 34-slot array from the id table, and the private constructor
 * casts slots 1 to 33, in order, into the parent constructor, keeping the ConstraintLayout in slot
 * 0 as the root. The casts cover text inputs, labels, a spinner, progress bars, a constraint Group
 * and a circular image view. Rebind state is the single mDirtyFlags value, which invalidateAll,
 * hasPendingBindings and executeBindings read and write under the instance lock.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for edit_profile. Slot 0 is the root, then the id'd views.
 */
public class EditProfileBindingImpl extends EditProfileBinding {

    /**
     * Null, so mapBindings expands no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 33 in alphabetical order, and each number is the bindings[] index
        // read for that view in the private constructor, so the two lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basic_info, 1);
        sViewsWithIds.put(R.id.bio, 2);
        sViewsWithIds.put(R.id.birthday, 3);
        sViewsWithIds.put(R.id.change_profile, 4);
        sViewsWithIds.put(R.id.close_on_profile, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.email_label, 8);
        sViewsWithIds.put(R.id.email_not_available, 9);
        sViewsWithIds.put(R.id.first_name, 10);
        sViewsWithIds.put(R.id.gender, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.last_name_label, 13);
        sViewsWithIds.put(R.id.lastname, 14);
        sViewsWithIds.put(R.id.news_title, 15);
        sViewsWithIds.put(R.id.phone_number, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.school_group, 18);
        sViewsWithIds.put(R.id.school_label, 19);
        sViewsWithIds.put(R.id.school_spinner, 20);
        sViewsWithIds.put(R.id.section, 21);
        sViewsWithIds.put(R.id.textView12, 22);
        sViewsWithIds.put(R.id.textView13, 23);
        sViewsWithIds.put(R.id.textView14, 24);
        sViewsWithIds.put(R.id.textView8, 25);
        sViewsWithIds.put(R.id.textView9, 26);
        sViewsWithIds.put(R.id.update_profile, 27);
        sViewsWithIds.put(R.id.user_image, 28);
        sViewsWithIds.put(R.id.username, 29);
        sViewsWithIds.put(R.id.username_label, 30);
        sViewsWithIds.put(R.id.username_not_available, 31);
        sViewsWithIds.put(R.id.validation_progress, 32);
        sViewsWithIds.put(R.id.view5, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root in slot 0 plus the 33 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the slot numbers: bindings[20], registered for school_spinner,
        // arrives as a Spinner, and bindings[28], user_image, as a CircleImageView. If a cast does
        // not match the layout, ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Spinner) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ProgressBar) bindings[32]
            , (android.view.View) bindings[33]
            );
        // Slot 0 is the root ConstraintLayout, which is kept here rather than passed to the
        // parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones starting value to 0x1 and schedules the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Holds no variables; true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset to 0 inside the lock so the read and the clear happen as one step; there are
            // no bound expressions to apply afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
