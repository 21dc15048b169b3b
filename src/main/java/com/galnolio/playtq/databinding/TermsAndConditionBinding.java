/*
 * Gives screens typed access to the close button, progress bar and web view of the
 * terms_and_condition layout. An instance comes either from inflating that layout or from wrapping
 * a view already inflated from it. Every inflate and bind overload without a component argument
 * reads DataBindingUtil's default component and forwards it to the deprecated overload that takes
 * one. The concrete subclass fills the three final fields through the protected constructor, so
 * they are set once and never reassigned.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of terms_and_condition.
 */
public abstract class TermsAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is the number of observable
   * fields the binding tracks, and the subclass passes 0.
   */
  protected TermsAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view, which is
    // returned unattached.
    return ViewDataBinding.<TermsAndConditionBinding>inflateInternal(inflater, R.layout.terms_and_condition, root, attachToRoot, component);
  }

  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsAndConditionBinding>inflateInternal(inflater, R.layout.terms_and_condition, null, false, component);
  }

  @NonNull
  public static TermsAndConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsAndConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (TermsAndConditionBinding)bind(component, view, R.layout.terms_and_condition);
  }
}
