/*
 * Fills SeeMoreOnStoryBinding from an inflated see_more_on_story tree. The constructor walks the
 * tree once through mapBindings, picks the three views with ids out of numbered slots and passes
 * them up. It keeps the LinearLayout root in its own field. The dirty flag moves through
 * invalidateAll, requestRebind and executeBindings, but no value is ever pushed into a view, so a
 * rebind only clears the flag.
 */
package com.galnolio.playtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public class SeeMoreOnStoryBindingImpl extends SeeMoreOnStoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.refresh_progress_bar, 2);
    sViewsWithIds.put(R.id.see_more_web_view, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The size 4 covers the root in slot 0 plus slots 1 to 3. A smaller size would leave no slot for
   * the WebView in slot 3.
   */
  public SeeMoreOnStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SeeMoreOnStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (android.webkit.WebView) bindings[3]
        );
    // The base class has no field for the root, so this class holds it here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag so the tree is not matched as unbound again. setRootTag then
    // ties the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending. requestRebind schedules executeBindings
        // rather than running it inline.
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
      // Returns true for any id without storing the value.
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
        // The flag is read and reset under the same lock that hasPendingBindings uses, so
        // afterwards that method reports false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
