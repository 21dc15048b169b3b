/*
 * Exposes the interests list and the sign-up button of onboarding_interest_picker as typed final
 * fields. The static inflate overloads reach ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads cast the library's binding for an existing root view. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated variants,
 * which do the actual work.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_interest_picker.
 */
public abstract class OnboardingInterestPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView interests;

  @NonNull
  public final Button signUp;

  /**
   * Both views are set once here, in the order the subclass casts them from slots 1 and 2.
   */
  protected OnboardingInterestPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView interests, Button signUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interests = interests;
    this.signUp = signUp;
  }

  @NonNull
  public static OnboardingInterestPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the inflated tree is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingInterestPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingInterestPickerBinding>inflateInternal(inflater, R.layout.onboarding_interest_picker, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingInterestPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingInterestPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<OnboardingInterestPickerBinding>inflateInternal(inflater, R.layout.onboarding_interest_picker, null, false, component);
  }

  @NonNull
  public static OnboardingInterestPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingInterestPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an onboarding_interest_picker tree for the lookup and
    // the cast to succeed.
    return (OnboardingInterestPickerBinding)bind(component, view, R.layout.onboarding_interest_picker);
  }
}
