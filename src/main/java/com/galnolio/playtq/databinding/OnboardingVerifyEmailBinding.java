/*
 * Gives screen code typed, non-null references to the views of the onboarding_verify_email layout,
 * along with the static entry points that create them. The inflate overloads build the views from
 * the layout resource, and the bind overloads attach to a root that was already inflated. Both
 * routes end in ViewDataBinding helpers that return a concrete subclass, and that subclass fills
 * every field through the protected constructor. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one, so
 * each pair shares one path. Every field is final, so each keeps the same view for the life of the
 * binding.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;
import com.facebook.login.widget.LoginButton;

/**
 * Abstract, so an instance exists only through a subclass that has already located the views;
 * callers work with this type.
 */
public abstract class OnboardingVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ImageButton facebook;

  /**
   * Facebook SDK LoginButton, held in its own field next to the ImageButton stored in facebook.
   */
  @NonNull
  public final LoginButton facebookDecoy;

  @NonNull
  public final LinearLayout facebookGroup;

  @NonNull
  public final TextView facebookLabel;

  @NonNull
  public final ImageButton google;

  @NonNull
  public final LinearLayout googleGroup;

  @NonNull
  public final TextView googleLabel;

  /**
   * line and line2 are typed as plain View, so only View methods are reachable on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final LinearLayout resendEmail;

  @NonNull
  public final TextView resendEmailAction;

  @NonNull
  public final TextView resendMessage;

  @NonNull
  public final Button signUp;

  @NonNull
  public final TextView signUpLabel;

  @NonNull
  public final LinearLayout social;

  @NonNull
  public final TextView socialMediaLabel;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final LinearLayout twitterGroup;

  @NonNull
  public final TextView twitterLabel;

  @NonNull
  public final TextView verificationLabel;

  /**
   * Called by the subclass with the views it found in the inflated tree. _localFieldCount is the
   * number of observable fields the binding tracks and goes to the superclass unchanged. Each view
   * argument is stored as given, in parameter order.
   */
  protected OnboardingVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeOnMore, ImageButton facebook, LoginButton facebookDecoy,
      LinearLayout facebookGroup, TextView facebookLabel, ImageButton google,
      LinearLayout googleGroup, TextView googleLabel, View line, View line2, TextView orLabel,
      LinearLayout resendEmail, TextView resendEmailAction, TextView resendMessage, Button signUp,
      TextView signUpLabel, LinearLayout social, TextView socialMediaLabel, ImageButton twitter,
      LinearLayout twitterGroup, TextView twitterLabel, TextView verificationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.facebook = facebook;
    this.facebookDecoy = facebookDecoy;
    this.facebookGroup = facebookGroup;
    this.facebookLabel = facebookLabel;
    this.google = google;
    this.googleGroup = googleGroup;
    this.googleLabel = googleLabel;
    this.line = line;
    this.line2 = line2;
    this.orLabel = orLabel;
    this.resendEmail = resendEmail;
    this.resendEmailAction = resendEmailAction;
    this.resendMessage = resendMessage;
    this.signUp = signUp;
    this.signUpLabel = signUpLabel;
    this.social = social;
    this.socialMediaLabel = socialMediaLabel;
    this.twitter = twitter;
    this.twitterGroup = twitterGroup;
    this.twitterLabel = twitterLabel;
    this.verificationLabel = verificationLabel;
  }

  /**
   * Uses root for layout parameters; when attachToRoot is true the inflated views are also added
   * to root.
   */
  @NonNull
  public static OnboardingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static OnboardingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation runs through inflateInternal with this layout's resource id; component may be
    // null.
    return ViewDataBinding.<OnboardingVerifyEmailBinding>inflateInternal(inflater, R.layout.onboarding_verify_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static OnboardingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static OnboardingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingVerifyEmailBinding>inflateInternal(inflater, R.layout.onboarding_verify_email, null, false, component);
  }

  /**
   * Wraps a view already inflated from onboarding_verify_email; the view passed in must be that
   * layout's root.
   */
  @NonNull
  public static OnboardingVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static OnboardingVerifyEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (OnboardingVerifyEmailBinding)bind(component, view, R.layout.onboarding_verify_email);
  }
}
