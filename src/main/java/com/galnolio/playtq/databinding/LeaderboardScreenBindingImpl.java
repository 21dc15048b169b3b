/*
 * Ties the leaderboard_screen views to LeaderboardScreenBinding's fields. The public constructor
 * walks the inflated tree into a fourteen-slot array, using the id-to-slot map built once in the
 * static block. The private constructor casts slots 1 to 13 into the parent's fields in order,
 * keeps the RelativeLayout root from slot 0 and schedules a first pass. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under a lock on this object. The
 * pass only resets that flag, since nothing is bound by expression.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for leaderboard_screen. Slot 0 is the root, then the id'd views.
 */
public class LeaderboardScreenBindingImpl extends LeaderboardScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance, because the same map serves each
        // inflation.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 13 in the same order as the casts in the private constructor; a
        // renumbered entry here must be matched there, or a cast fails.
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.current_user_image, 2);
        sViewsWithIds.put(R.id.current_user_name, 3);
        sViewsWithIds.put(R.id.current_user_rank, 4);
        sViewsWithIds.put(R.id.current_user_rank_layout, 5);
        sViewsWithIds.put(R.id.current_user_score, 6);
        sViewsWithIds.put(R.id.duration, 7);
        sViewsWithIds.put(R.id.prize, 8);
        sViewsWithIds.put(R.id.rank_list, 9);
        sViewsWithIds.put(R.id.shimmer_layout, 10);
        sViewsWithIds.put(R.id.time_pill_layout, 11);
        sViewsWithIds.put(R.id.user_prize, 12);
        sViewsWithIds.put(R.id.user_prize_image, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LeaderboardScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root plus the thirteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LeaderboardScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable data is tracked, so onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so it can carry this binding instead.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the static bind can find it again for the same view.
        setRootTag(root);
        // Puts the binding in the pending state and requests its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the read and reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a requested pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, as there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that nothing changed, so a field notification never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a concurrent invalidateAll is
            // never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
