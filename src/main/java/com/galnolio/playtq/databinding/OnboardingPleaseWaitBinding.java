/*
 * Gives typed access to the three identified views of the onboarding_please_wait layout: two
 * TextViews and a LottieAnimationView. It declares no view model variable, so a binding of this
 * type only exposes views. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which builds the concrete subclass and fills these fields through the
 * constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

public abstract class OnboardingPleaseWaitBinding extends ViewDataBinding {
  @NonNull
  public final TextView niceOne;

  @NonNull
  public final LottieAnimationView pleaseWait;

  @NonNull
  public final TextView pleaseWaitLabel;

  /**
   * Passes the binding component, the root and the observed-field count on to ViewDataBinding,
   * then stores the views; niceOne and pleaseWaitLabel share a type, so swapping them would still
   * compile.
   */
  protected OnboardingPleaseWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView niceOne, LottieAnimationView pleaseWait, TextView pleaseWaitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.niceOne = niceOne;
    this.pleaseWait = pleaseWait;
    this.pleaseWaitLabel = pleaseWaitLabel;
  }

  @NonNull
  public static OnboardingPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnboardingPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPleaseWaitBinding>inflateInternal(inflater, R.layout.onboarding_please_wait, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component, so the caller must attach the returned
    // root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnboardingPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingPleaseWaitBinding>inflateInternal(inflater, R.layout.onboarding_please_wait, null, false, component);
  }

  public static OnboardingPleaseWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OnboardingPleaseWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated onboarding_please_wait layout,
    // because the binding class is picked from that layout id.
    return (OnboardingPleaseWaitBinding)bind(component, view, R.layout.onboarding_please_wait);
  }
}
