/*
 * Exposes the three id'd views of the onboarding country picker as non-null final fields: a close
 * ImageButton, a RecyclerView of countries and a search field of the app's TQChatEditText type.
 * Static factories provide an instance. Inflate and bind calls without a component forward the
 * default component to the deprecated overloads. Those pass R.layout.onboarding_country_picker to
 * the data binding runtime, which creates the concrete subclass and supplies the views through the
 * protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.views.customviews.TQChatEditText;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_country_picker.
 */
public abstract class OnboardingCountryPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closePicker;

  @NonNull
  public final RecyclerView countries;

  @NonNull
  public final TQChatEditText searchCountry;

  /**
   * The parameters arrive in the subclass's slot order, and each field is assigned exactly once,
   * here.
   */
  protected OnboardingCountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closePicker, RecyclerView countries, TQChatEditText searchCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePicker = closePicker;
    this.countries = countries;
    this.searchCountry = searchCountry;
  }

  /**
   * Adds the inflated picker to root only when attachToRoot is true. Otherwise root just provides
   * layout parameters and may be null.
   */
  @NonNull
  public static OnboardingCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent reaches the runtime through this call, with the layout id
    // fixed.
    return ViewDataBinding.<OnboardingCountryPickerBinding>inflateInternal(inflater, R.layout.onboarding_country_picker, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static OnboardingCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingCountryPickerBinding>inflateInternal(inflater, R.layout.onboarding_country_picker, null, false, component);
  }

  /**
   * view must be the root of an inflated onboarding_country_picker layout, since the overload
   * below casts the runtime's result.
   */
  @NonNull
  public static OnboardingCountryPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingCountryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingCountryPickerBinding)bind(component, view, R.layout.onboarding_country_picker);
  }
}
