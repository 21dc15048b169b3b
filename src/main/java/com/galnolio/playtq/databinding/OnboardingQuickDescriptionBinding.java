/*
 * Exposes the three views of the onboarding_quick_description layout as public final fields and
 * offers static ways to get a binding: inflate builds a new view tree from that layout, and bind
 * wraps a view that already holds it. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

public abstract class OnboardingQuickDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView appDescription;

  @NonNull
  public final ImageButton google;

  @NonNull
  public final TextView signUpLabel;

  /**
   * Stores the views handed over by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks for this binding.
   */
  protected OnboardingQuickDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView appDescription, ImageButton google,
      TextView signUpLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDescription = appDescription;
    this.google = google;
    this.signUpLabel = signUpLabel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static OnboardingQuickDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingQuickDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingQuickDescriptionBinding>inflateInternal(inflater, R.layout.onboarding_quick_description, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static OnboardingQuickDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingQuickDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingQuickDescriptionBinding>inflateInternal(inflater, R.layout.onboarding_quick_description, null, false, component);
  }

  /**
   * The view must be the root of an already inflated onboarding_quick_description layout.
   */
  public static OnboardingQuickDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingQuickDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OnboardingQuickDescriptionBinding)bind(component, view, R.layout.onboarding_quick_description);
  }
}
