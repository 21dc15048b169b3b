/*
 * Maps the six id'd views of custom_tqode_scanner into the typed fields of
 * CustomTqodeScannerBinding. mapBindings fills a seven-slot array, the private constructor casts
 * slots 1 to 6 in the parent's argument order, and the FrameLayout in slot 0 stays here as the
 * root. Rebind state lives in mDirtyFlags under the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Binding for custom_tqode_scanner. Slot 0 is the root, then the id'd views.
 */
public class CustomTqodeScannerBindingImpl extends CustomTqodeScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_on_more, 1);
        sViewsWithIds.put(R.id.qr_code, 2);
        sViewsWithIds.put(R.id.qr_label, 3);
        sViewsWithIds.put(R.id.touch, 4);
        sViewsWithIds.put(R.id.upload_from_device, 5);
        // Ids are numbered alphabetically, and each number is the bindings[] index that the
        // private constructor reads for that view, so the two lists must change together.
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomTqodeScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomTqodeScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout or construction throws
        // ClassCastException; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root, so later
        // bind calls on that view find the same instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
