/*
 * Gives typed access to the fragment host and the online-status text of the onboarding_main
 * layout, built either by inflating that layout or by binding a view that is already inflated.
 * Each public factory fills in the default binding component and forwards to a deprecated overload
 * that takes an explicit component.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galnolio.playtq.R;

public abstract class OnboardingMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView onboardingHost;

  @NonNull
  public final TextView onlineStatusText;

  /**
   * The views are supplied by a subclass that has already found them in the tree; this constructor
   * only stores them.
   */
  protected OnboardingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView onboardingHost, TextView onlineStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingHost = onboardingHost;
    this.onlineStatusText = onlineStatusText;
  }

  @NonNull
  public static OnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingMainBinding>inflateInternal(inflater, R.layout.onboarding_main, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back unattached and
    // without layout params from a parent.
    return ViewDataBinding.<OnboardingMainBinding>inflateInternal(inflater, R.layout.onboarding_main, null, false, component);
  }

  @NonNull
  public static OnboardingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one, passing the layout id along with it, and
    // casts the result to this type.
    return (OnboardingMainBinding)bind(component, view, R.layout.onboarding_main);
  }
}
