/*
 * Concrete binding for the default variant of the end-of-game share layout. Construction maps the
 * view tree into a 26-slot array, with slot 0 as the root ConstraintLayout and slots 1 to 25
 * assigned by sViewsWithIds, and passes those views to the abstract parent's constructor. A
 * dirty-flag word, read and written under synchronized(this), records whether a rebind is pending.
 * executeBindings only clears it and writes nothing to the views. setVariable accepts a single
 * variable id, 1, for the view model.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class PlayAnytimeEndOfGameShareBindingImpl extends PlayAnytimeEndOfGameShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. These slot numbers must
        // agree with the indices read in the private constructor; for example, R.id.actual_qr is
        // slot 14, which becomes the actualQr field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.share_label, 2);
        sViewsWithIds.put(R.id.demacator, 3);
        sViewsWithIds.put(R.id.coin_value, 4);
        sViewsWithIds.put(R.id.get, 5);
        sViewsWithIds.put(R.id.share_coin_value, 6);
        sViewsWithIds.put(R.id.demacator_2, 7);
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.hi_there, 10);
        sViewsWithIds.put(R.id.player_beaten, 11);
        sViewsWithIds.put(R.id.cancel_on_user, 12);
        sViewsWithIds.put(R.id.trivial, 13);
        sViewsWithIds.put(R.id.actual_qr, 14);
        sViewsWithIds.put(R.id.user_image, 15);
        sViewsWithIds.put(R.id.textView17, 16);
        sViewsWithIds.put(R.id.imageButton4, 17);
        sViewsWithIds.put(R.id.twitter_share_section, 18);
        sViewsWithIds.put(R.id.more_share, 19);
        sViewsWithIds.put(R.id.share, 20);
        sViewsWithIds.put(R.id.social_section, 21);
        sViewsWithIds.put(R.id.twitter, 22);
        sViewsWithIds.put(R.id.whatsapp, 23);
        sViewsWithIds.put(R.id.facebook, 24);
        sViewsWithIds.put(R.id.share_facebook, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayAnytimeEndOfGameShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills an array of 26 entries: the root in
        // slot 0 plus the 25 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PlayAnytimeEndOfGameShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order. For example, slot 14
        // comes first because actualQr is the first view parameter. The leading 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.share.widget.ShareButton) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root during mapping; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with a single bit and then asks the framework to
                // schedule a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees a consistent value.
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
            // Only id 1, the view model, is accepted; any other id returns false to tell the
            // caller the variable is not part of this layout. A value of the wrong type fails the
            // cast with ClassCastException.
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
        // Only stores the reference. No flag is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so a rebind requested during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
