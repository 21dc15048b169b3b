/*
 * Exposes the three id'd views of the onboarding birthday step as non-null final fields: a close
 * ImageButton, a continue button and a DatePicker. Static factories return an instance. The
 * overloads without a component use the default component and forward to the deprecated overloads.
 * Those pass R.layout.onboarding_birthday to the data binding runtime, which creates the concrete
 * subclass and fills the fields through the protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_birthday.
 */
public abstract class OnboardingBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final Button continueCreateProfile;

  @NonNull
  public final DatePicker datePicker;

  /**
   * The concrete subclass passes slots 1 to 3 in this order. Since closeOnMore and
   * continueCreateProfile have different types, a swapped order would fail its cast rather than
   * bind silently.
   */
  protected OnboardingBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeOnMore, Button continueCreateProfile, DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.continueCreateProfile = continueCreateProfile;
    this.datePicker = datePicker;
  }

  /**
   * When attachToRoot is false, root only sizes the inflated layout and may be null.
   */
  @NonNull
  public static OnboardingBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingBirthdayBinding>inflateInternal(inflater, R.layout.onboarding_birthday, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; adding the root to the hierarchy is left to the caller.
   */
  @NonNull
  public static OnboardingBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingBirthdayBinding>inflateInternal(inflater, R.layout.onboarding_birthday, null, false, component);
  }

  /**
   * view must be the root of an inflated onboarding_birthday layout, because the overload below
   * casts the result to this type.
   */
  @NonNull
  public static OnboardingBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingBirthdayBinding)bind(component, view, R.layout.onboarding_birthday);
  }
}
