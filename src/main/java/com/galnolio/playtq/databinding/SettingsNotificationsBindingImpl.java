/*
 * Fills SettingsNotificationsBinding from an inflated settings_notifications tree. mapBindings
 * walks the tree once into a 10-slot array, and the constructor reorders those slots into the base
 * class's alphabetical parameters. The constructor then tags the root and schedules a first
 * rebind. That rebind, like every later one, only resets the dirty flag.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class SettingsNotificationsBindingImpl extends SettingsNotificationsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Header, close button and title take slots 1 to 3. The three row-and-switch pairs follow in
    // slots 4 to 9.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.close_on_more, 2);
    sViewsWithIds.put(R.id.news_title, 3);
    sViewsWithIds.put(R.id.incoming_calls, 4);
    sViewsWithIds.put(R.id.call_switch, 5);
    sViewsWithIds.put(R.id.live_game, 6);
    sViewsWithIds.put(R.id.live_game_switch, 7);
    sViewsWithIds.put(R.id.news_update, 8);
    sViewsWithIds.put(R.id.news_update_switch, 9);
  }

  public SettingsNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine ids, with slot 9 for R.id.news_update_switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SettingsNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument, callSwitch, reads slot 5, which the static block gives to
    // R.id.call_switch. liveGameSwitch takes slot 7, and newsUpdateSwitch takes slot 9.
    super(bindingComponent, root, 0
        , (android.widget.Switch) bindings[5]
        , (android.widget.ImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.Switch) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.Switch) bindings[9]
        );
    // Clears the root's layout tag so the tree will not be bound a second time.
    constraintLayout.setTag(null);
    setRootTag(root);
    // Leaves the flag nonzero, so hasPendingBindings reports true until the scheduled pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because every check only compares the flag with zero.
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
      // Always reports the variable as set, without keeping it.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Resets the flag under the lock. Nothing else happens, because no view is bound to data.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
