/*
 * Fills SpecialGameBinding from an inflated special_game tree. mapBindings places the root in slot
 * 0 and seven id'd views in slots 1 to 7. The constructor then passes them up in the base class's
 * parameter order. After tagging the root it requests one rebind, and that pass only clears the
 * dirty flag.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class SpecialGameBindingImpl extends SpecialGameBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.close_on_more, 2);
    sViewsWithIds.put(R.id.news_title, 3);
    // The game-code field takes slot 4. Slots 5 to 7 follow for textView15, the join button and
    // game_start.
    sViewsWithIds.put(R.id.game_code, 4);
    sViewsWithIds.put(R.id.textView15, 5);
    sViewsWithIds.put(R.id.join_button, 6);
    sViewsWithIds.put(R.id.game_start, 7);
  }

  public SpecialGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven ids, which the highest slot, 7, requires.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SpecialGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The fourth argument, gameStart, reads slot 7 (R.id.game_start), while the last, textView15,
    // reads slot 5. The order is set by the base parameters, not by the slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // The root came in as slot 0, and clearing its tag prevents the tree from being bound again.
    constraintLayout.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending.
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
      // Accepts every variable id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Only resets the pending flag, because no expressions are bound.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
