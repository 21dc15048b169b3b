/*
 * Implements the binding for the expanded news feed view. mapBindings walks the inflated tree into
 * a 24-slot array, with the LinearLayout root at slot 0 and 23 id'd views at slots 1 to 23. The
 * private constructor casts each slot to its view type and passes them to the parent in slot
 * order. No variables or observable fields exist, so the dirty-flag cycle only tracks whether a
 * binding pass is pending. invalidateAll sets the flag and schedules the pass, executeBindings
 * clears it, and no view property is written.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for news_feed_view_more. Slot 0 is the root, then the id'd views.
 */
public class NewsFeedViewMoreBindingImpl extends NewsFeedViewMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the alphabetical order of the ids, from arrow1 at 1 to webview at 23. The
        // parent constructor's parameters are assumed to follow the same order, so inserting an id
        // in the middle shifts every later slot and its cast.
        sViewsWithIds.put(R.id.arrow1, 1);
        sViewsWithIds.put(R.id.arrow2, 2);
        sViewsWithIds.put(R.id.arrow3, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.close_on_more, 5);
        sViewsWithIds.put(R.id.comment_count_more, 6);
        sViewsWithIds.put(R.id.constraint_layout, 7);
        sViewsWithIds.put(R.id.fun, 8);
        sViewsWithIds.put(R.id.fun_part, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.like_more, 11);
        sViewsWithIds.put(R.id.menu_item_more, 12);
        sViewsWithIds.put(R.id.news_title, 13);
        sViewsWithIds.put(R.id.now, 14);
        sViewsWithIds.put(R.id.overlay, 15);
        sViewsWithIds.put(R.id.play_now, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.quiz_label, 18);
        sViewsWithIds.put(R.id.share_more_count, 19);
        sViewsWithIds.put(R.id.toast, 20);
        sViewsWithIds.put(R.id.toast_image, 21);
        sViewsWithIds.put(R.id.toast_text, 22);
        sViewsWithIds.put(R.id.webview, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsFeedViewMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus 23 id'd views. The size must grow with every entry added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private NewsFeedViewMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the layout gives that id: ImageButtons at slots 1, 2, 3, 5
        // and 12, ConstraintLayouts at 7, 9 and 10, and a plain View at slot 15. A mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.webkit.WebView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag let mapBindings put this LinearLayout in slot 0; clearing it and calling
        // setRootTag replaces it with a link back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending pass so the runtime runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so a full invalidate and the initial state behave the same
                // after construction.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block; the pass itself happens later, when the runtime
        // calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any invalidateAll and the next executeBindings, and false
            // otherwise.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding keeps no variables, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock pairs with the write in invalidateAll, so a concurrent
        // invalidate is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
