/*
 * Declares typed, final references to six views of custom_tqode_scanner, which a subclass fills
 * once through the constructor, plus static entry points that obtain an instance. The inflate
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those inflate R.layout.custom_tqode_scanner through
 * inflateInternal. bind does the same for a view that is already inflated.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of custom_tqode_scanner.
 */
public abstract class CustomTqodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ImageButton qrCode;

  @NonNull
  public final TextView qrLabel;

  @NonNull
  public final ImageButton touch;

  @NonNull
  public final TextView uploadFromDevice;

  /**
   * Held as DecoratedBarcodeView, the scanner view from the com.journeyapps library, rather than
   * as a plain View.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  protected CustomTqodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeOnMore, ImageButton qrCode, TextView qrLabel, ImageButton touch, TextView uploadFromDevice, DecoratedBarcodeView zxingBarcodeScanner) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.qrCode = qrCode;
    this.qrLabel = qrLabel;
    this.touch = touch;
    this.uploadFromDevice = uploadFromDevice;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @NonNull
  public static CustomTqodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTqodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTqodeScannerBinding>inflateInternal(inflater, R.layout.custom_tqode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTqodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTqodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the layout is inflated detached and the caller
    // must add the root itself.
    return ViewDataBinding.<CustomTqodeScannerBinding>inflateInternal(inflater, R.layout.custom_tqode_scanner, null, false, component);
  }

  @NonNull
  public static CustomTqodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTqodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call finds or creates the binding for this layout id, and the cast expects a
    // view inflated from custom_tqode_scanner.
    return (CustomTqodeScannerBinding)bind(component, view, R.layout.custom_tqode_scanner);
  }
}
