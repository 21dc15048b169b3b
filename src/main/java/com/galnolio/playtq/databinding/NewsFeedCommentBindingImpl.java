/*
 * Concrete data binding for a comment-screen layout that declares no variables. A static table
 * gives each of 57 view ids a slot in the array that mapBindings fills from the inflated tree. The
 * private constructor hands those slots, cast to their widget types, to the parent class and keeps
 * the root, from slot 0, in its own field. After construction, invalidateAll marks the binding
 * dirty and schedules a rebind, and executeBindings only clears that mark because no view takes a
 * bound value. The dirty state is one long guarded by this object's monitor.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnolio.playtq.R;

public class NewsFeedCommentBindingImpl extends NewsFeedCommentBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for the
     * root, so the ids fill slots 1 through 57, and mapBindings uses this table to place each view
     * it finds by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close_on_more, 2);
        sViewsWithIds.put(R.id.news_title, 3);
        sViewsWithIds.put(R.id.menu_item_more, 4);
        sViewsWithIds.put(R.id.section, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.view_more, 7);
        sViewsWithIds.put(R.id.displayImage, 8);
        sViewsWithIds.put(R.id.caption_comment_screen, 9);
        sViewsWithIds.put(R.id.source_comment_screen, 10);
        sViewsWithIds.put(R.id.timestamp_comment_screen, 11);
        sViewsWithIds.put(R.id.comment_on_news, 12);
        sViewsWithIds.put(R.id.share_on_comment_screen, 13);
        sViewsWithIds.put(R.id.chat_on_comment_screen, 14);
        sViewsWithIds.put(R.id.likes_on_comment, 15);
        sViewsWithIds.put(R.id.more_on_comment, 16);
        sViewsWithIds.put(R.id.empty_comment, 17);
        sViewsWithIds.put(R.id.first_to_comment, 18);
        sViewsWithIds.put(R.id.empty_state, 19);
        sViewsWithIds.put(R.id.comment_lable, 20);
        sViewsWithIds.put(R.id.shadow_text, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.view3, 23);
        sViewsWithIds.put(R.id.view9, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.view12, 26);
        sViewsWithIds.put(R.id.view91, 27);
        sViewsWithIds.put(R.id.view141, 28);
        sViewsWithIds.put(R.id.view1212, 29);
        sViewsWithIds.put(R.id.view291, 30);
        sViewsWithIds.put(R.id.view1421, 31);
        sViewsWithIds.put(R.id.view1321, 32);
        sViewsWithIds.put(R.id.view2291, 33);
        sViewsWithIds.put(R.id.view1341, 34);
        sViewsWithIds.put(R.id.view1231, 35);
        sViewsWithIds.put(R.id.view22931, 36);
        sViewsWithIds.put(R.id.view1921, 37);
        sViewsWithIds.put(R.id.progress, 38);
        sViewsWithIds.put(R.id.recyclerView, 39);
        sViewsWithIds.put(R.id.card_view, 40);
        sViewsWithIds.put(R.id.comment, 41);
        sViewsWithIds.put(R.id.comment_progress, 42);
        sViewsWithIds.put(R.id.send_comment, 43);
        sViewsWithIds.put(R.id.suggestion_card, 44);
        sViewsWithIds.put(R.id.suggestion_box, 45);
        sViewsWithIds.put(R.id.overlay, 46);
        sViewsWithIds.put(R.id.fun_part, 47);
        sViewsWithIds.put(R.id.now, 48);
        sViewsWithIds.put(R.id.fun, 49);
        sViewsWithIds.put(R.id.quiz_label, 50);
        sViewsWithIds.put(R.id.play_now, 51);
        sViewsWithIds.put(R.id.arrow_1, 52);
        sViewsWithIds.put(R.id.arrow_2, 53);
        sViewsWithIds.put(R.id.arrow_3, 54);
        sViewsWithIds.put(R.id.toast, 55);
        sViewsWithIds.put(R.id.toast_image, 56);
        sViewsWithIds.put(R.id.toast_text, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and returns an array of 58 slots, the root at index 0 plus
     * the 57 ids in sViewsWithIds, which the private constructor then hands out.
     */
    public NewsFeedCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private NewsFeedCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters, not slot order: slot 52 (arrow_1)
        // goes first and slot 7 (view_more) last. Many neighbours share the type View, so a
        // reordering would put views in the wrong fields without any cast error. The leading 0 is
        // the count of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (com.galnolio.playtq.views.customviews.TQChatEditText) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[46]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.galnolio.playtq.views.customviews.CustomConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[42]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            );
        // The root from slot 0 is not among the parent's arguments, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read, before setRootTag links
        // this binding to the root so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, and this call leaves it at
        // 0x1, so one rebind stays pending until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets only flag 0, the sole flag in the mapping below, under the lock, then asks the
     * framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the end of construction until executeBindings next clears the flags; there
     * are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the value is not stored, and the method returns true
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step, so an invalidateAll that runs during the
        // batch sets a fresh flag rather than being lost. The copy is not read again because
        // nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
