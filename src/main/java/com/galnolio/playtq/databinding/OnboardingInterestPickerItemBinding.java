/*
 * Exposes the emoji text, interest text and card of a single onboarding_interest_picker_item as
 * final typed fields. These are presumably for use in each row of the interests list. The inflate
 * overloads resolve R.layout.onboarding_interest_picker_item through
 * ViewDataBinding.inflateInternal, and the bind overloads narrow the library's binding for an
 * existing view. The overloads without a component forward DataBindingUtil's default component.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_interest_picker_item.
 */
public abstract class OnboardingInterestPickerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView emoji;

  @NonNull
  public final TextView interest;

  @NonNull
  public final CardView interestLayout;

  /**
   * The fields are filled once, in the order the subclass casts slots 1 to 3: emoji, then
   * interest, then interestLayout.
   */
  protected OnboardingInterestPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emoji, TextView interest, CardView interestLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoji = emoji;
    this.interest = interest;
    this.interestLayout = interestLayout;
  }

  @NonNull
  public static OnboardingInterestPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingInterestPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingInterestPickerItemBinding>inflateInternal(inflater, R.layout.onboarding_interest_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingInterestPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingInterestPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root gets no layout parameters from a container.
    return ViewDataBinding.<OnboardingInterestPickerItemBinding>inflateInternal(inflater, R.layout.onboarding_interest_picker_item, null, false, component);
  }

  @NonNull
  public static OnboardingInterestPickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingInterestPickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of an onboarding_interest_picker_item tree, otherwise the library
    // does not return this binding type.
    return (OnboardingInterestPickerItemBinding)bind(component, view, R.layout.onboarding_interest_picker_item);
  }
}
