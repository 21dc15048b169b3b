/*
 * Gives typed access to the flag image and name label of the onboarding_country_picker_item
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart, which does the work through ViewDataBinding's static
 * helpers. A concrete subclass finds the two views in the inflated tree and hands them to the
 * protected constructor, so the fields are set once and never change.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class OnboardingCountryPickerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  /**
   * The two views arrive already found and cast by the subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected OnboardingCountryPickerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flag, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flag = flag;
    this.name = name;
  }

  @NonNull
  public static OnboardingCountryPickerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCountryPickerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root sits in no container
    // until the caller adds it.
    return ViewDataBinding.<OnboardingCountryPickerItemBinding>inflateInternal(inflater, R.layout.onboarding_country_picker_item, null, false, component);
  }

  @NonNull
  public static OnboardingCountryPickerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCountryPickerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingCountryPickerItemBinding>inflateInternal(inflater, R.layout.onboarding_country_picker_item, root, attachToRoot, component);
  }

  public static OnboardingCountryPickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardingCountryPickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from onboarding_country_picker_item, the
    // layout id that tells ViewDataBinding which binding to build.
    return (OnboardingCountryPickerItemBinding)bind(component, view, R.layout.onboarding_country_picker_item);
  }
}
