/*
 * Gives typed access to the onboarding_splash layout's two views, an ImageButton and a Lottie
 * animation view. It creates bindings either by inflating that layout or by binding an existing
 * view. Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

public abstract class OnboardingSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton google;

  @NonNull
  public final LottieAnimationView splash;

  /**
   * google and splash are stored as given, and the subclass must supply them in this parameter
   * order.
   */
  protected OnboardingSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton google, LottieAnimationView splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.google = google;
    this.splash = splash;
  }

  /**
   * If attachToRoot is true, the new tree is added to root; otherwise root only sets layout
   * parameters.
   */
  @NonNull
  public static OnboardingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingSplashBinding>inflateInternal(inflater, R.layout.onboarding_splash, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from one.
   */
  @NonNull
  public static OnboardingSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingSplashBinding>inflateInternal(inflater, R.layout.onboarding_splash, null, false, component);
  }

  /**
   * Expects the root view of an inflated onboarding_splash layout.
   */
  @NonNull
  public static OnboardingSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingSplashBinding)bind(component, view, R.layout.onboarding_splash);
  }
}
