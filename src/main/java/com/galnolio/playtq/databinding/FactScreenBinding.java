/*
 * Exposes the one id'd view of the fact_screen layout, a CardView, and supplies the static
 * factories that produce the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fact_screen, and both bind overloads ask for the
 * binding of an already inflated view. Callers get an instance through these factories rather than
 * through the protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of fact_screen.
 */
public abstract class FactScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView relatedNews;

  /**
   * Called by the concrete subclass with the CardView it has already located. The local field
   * count is the number of observable fields the binding watches.
   */
  protected FactScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView relatedNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedNews = relatedNews;
  }

  @NonNull
  public static FactScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, which may be null, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FactScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FactScreenBinding>inflateInternal(inflater, R.layout.fact_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FactScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FactScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not added to any
    // ViewGroup.
    return ViewDataBinding.<FactScreenBinding>inflateInternal(inflater, R.layout.fact_screen, null, false, component);
  }

  @NonNull
  public static FactScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FactScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result to this type. It is meant for a view that was inflated from
    // fact_screen.
    return (FactScreenBinding)bind(component, view, R.layout.fact_screen);
  }
}
