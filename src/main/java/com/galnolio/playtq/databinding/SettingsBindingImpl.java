/*
 * Fills SettingsBinding from an inflated settings tree. The static block gives each of 22 view ids
 * a slot number. The constructor has mapBindings collect the views into a 23-slot array, with the
 * root in slot 0. It then passes the slots to the base constructor in that class's parameter order
 * and registers itself on the root. No views are updated from data, so each rebind only clears the
 * dirty flag.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class SettingsBindingImpl extends SettingsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 22 follow the order the ids are listed here. Slot 0 is the root and needs no
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.close_on_more, 2);
    sViewsWithIds.put(R.id.news_title, 3);
    sViewsWithIds.put(R.id.info, 4);
    sViewsWithIds.put(R.id.made_with_love, 5);
    sViewsWithIds.put(R.id.version_name, 6);
    sViewsWithIds.put(R.id.special_game, 7);
    sViewsWithIds.put(R.id.imageButton3, 8);
    sViewsWithIds.put(R.id.notification, 9);
    sViewsWithIds.put(R.id.notification_icon, 10);
    sViewsWithIds.put(R.id.winnings, 11);
    sViewsWithIds.put(R.id.winn, 12);
    sViewsWithIds.put(R.id.live_chat, 13);
    // R.id.button_1 and R.id.button1 are separate ids. Slot 14 fills the field button1, and slot
    // 20 fills button111.
    sViewsWithIds.put(R.id.button_1, 14);
    sViewsWithIds.put(R.id.rate_us, 15);
    sViewsWithIds.put(R.id.button_7, 16);
    sViewsWithIds.put(R.id.faq, 17);
    sViewsWithIds.put(R.id.button, 18);
    sViewsWithIds.put(R.id.update, 19);
    sViewsWithIds.put(R.id.button1, 20);
    sViewsWithIds.put(R.id.invite, 21);
    sViewsWithIds.put(R.id.button11, 22);
  }

  public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 23 equals the highest slot, 22, plus one. Any smaller array could not hold slot 22,
    // which is R.id.button11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the base parameters. For example, the first argument,
    // field button, is slot 18, which the static block gives to R.id.button. A cast throws
    // ClassCastException if the view at that id has another type.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[18]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[22]
        , (android.widget.ImageButton) bindings[20]
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.ImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageButton) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageButton) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    // The root arrives here as slot 0. Clearing its tag stops it from being seen as an unbound
    // layout, and setRootTag then marks it with this binding.
    constraintLayout.setTag(null);
    setRootTag(root);
    // Sets the pending flag so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites whatever bits were set. Value 1 is enough because nonzero is the only test.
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
      // Reports success for any variable id, but nothing is kept.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Only clears the flag, because no values are pushed into the views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
