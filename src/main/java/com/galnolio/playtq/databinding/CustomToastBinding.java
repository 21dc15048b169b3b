/*
 * Exposes the custom toast layout's container and its message text as typed final fields. The
 * protected constructor takes both views and stores them once, so the subclass must pass the
 * container first and the text second. All inflate overloads end in inflateInternal with this
 * layout's resource id, and bind wraps an existing view; overloads without a component use
 * DataBindingUtil's default.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of custom_toast.
 */
public abstract class CustomToastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final TextView toastText;

  /**
   * Both views are assigned once and never replaced, so callers can keep references for the
   * binding's lifetime.
   */
  protected CustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout toast, TextView toastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toast = toast;
    this.toastText = toastText;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the toast view is returned detached and a caller
    // can hand it to whatever displays it.
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast, null, false, component);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the base bind is typed as ViewDataBinding; the layout id picks
    // this binding class.
    return (CustomToastBinding)bind(component, view, R.layout.custom_toast);
  }
}
