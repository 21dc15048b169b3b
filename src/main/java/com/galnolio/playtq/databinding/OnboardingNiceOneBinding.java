/*
 * Holds typed references to the six views of the onboarding_nice_one layout, among them a continue
 * button, a trophy button and a confetti view. Static factories either inflate that layout or bind
 * an existing view. Each factory without a component argument substitutes the default binding
 * component and delegates to its deprecated counterpart, which calls into ViewDataBinding.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class OnboardingNiceOneBinding extends ViewDataBinding {
  @NonNull
  public final Button continueNiceOne;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final TextView niceOne;

  @NonNull
  public final ImageButton trophy;

  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public final TextView won;

  /**
   * Parameters arrive in field-name order, not layout order; the subclass maps each one from its
   * slot before calling.
   */
  protected OnboardingNiceOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueNiceOne, TextView createProfile, TextView niceOne, ImageButton trophy,
      KonfettiView viewKonfetti, TextView won) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueNiceOne = continueNiceOne;
    this.createProfile = createProfile;
    this.niceOne = niceOne;
    this.trophy = trophy;
    this.viewKonfetti = viewKonfetti;
    this.won = won;
  }

  @NonNull
  public static OnboardingNiceOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingNiceOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingNiceOneBinding>inflateInternal(inflater, R.layout.onboarding_nice_one, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingNiceOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingNiceOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingNiceOneBinding>inflateInternal(inflater, R.layout.onboarding_nice_one, null, false, component);
  }

  @NonNull
  public static OnboardingNiceOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingNiceOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated rather than creating one; the layout id tells the
    // library which binding to build.
    return (OnboardingNiceOneBinding)bind(component, view, R.layout.onboarding_nice_one);
  }
}
