/*
 * Exposes typed references to the 28 views of the onboarding_otp_entry layout. These include a pin
 * entry field with countdown and resend text, a continue button, and a container, button and label
 * for each of four sign-in options. Next to the facebook image button sits a separate login
 * button, facebookDecoy. Static factories inflate that layout or bind an existing view, and the
 * overloads without a component pass the default one to their deprecated counterparts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.PinEntryEditText;
import com.facebook.login.widget.LoginButton;

public abstract class OnboardingOtpEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final Button continueOtp;

  /**
   * count is a LinearLayout container, not a numeric value.
   */
  @NonNull
  public final LinearLayout count;

  @NonNull
  public final TextView countDownTimer;

  @NonNull
  public final ImageButton email;

  @NonNull
  public final LinearLayout emailGroup;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView enterCodeLabel;

  @NonNull
  public final ImageButton facebook;

  /**
   * This library login button is a view of its own with its own id, distinct from the facebook
   * ImageButton above.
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

  @NonNull
  public final ConstraintLayout header;

  /**
   * line and line2 are typed only as View, so no widget-specific methods are available through
   * them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView orLabel;

  /**
   * A project view type rather than a platform EditText; the subclass takes it from slot 6.
   */
  @NonNull
  public final PinEntryEditText otp;

  @NonNull
  public final TextView otpDigitLabel;

  @NonNull
  public final TextView resendMessage;

  @NonNull
  public final TextView signUpLabel;

  @NonNull
  public final LinearLayout socialMedia;

  @NonNull
  public final TextView socialMediaLabel;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final LinearLayout twitterGroup;

  @NonNull
  public final TextView twitterLabel;

  /**
   * The 28 views arrive in field-name order. Callers must keep exactly this order, because many
   * parameters share a type: swapping emailLabel and enterCodeLabel, both TextView, would pass
   * every cast and silently bind the wrong views.
   */
  protected OnboardingOtpEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeOnMore, Button continueOtp, LinearLayout count, TextView countDownTimer,
      ImageButton email, LinearLayout emailGroup, TextView emailLabel, TextView enterCodeLabel,
      ImageButton facebook, LoginButton facebookDecoy, LinearLayout facebookGroup,
      TextView facebookLabel, ImageButton google, LinearLayout googleGroup, TextView googleLabel,
      ConstraintLayout header, View line, View line2, TextView orLabel, PinEntryEditText otp,
      TextView otpDigitLabel, TextView resendMessage, TextView signUpLabel,
      LinearLayout socialMedia, TextView socialMediaLabel, ImageButton twitter,
      LinearLayout twitterGroup, TextView twitterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.continueOtp = continueOtp;
    this.count = count;
    this.countDownTimer = countDownTimer;
    this.email = email;
    this.emailGroup = emailGroup;
    this.emailLabel = emailLabel;
    this.enterCodeLabel = enterCodeLabel;
    this.facebook = facebook;
    this.facebookDecoy = facebookDecoy;
    this.facebookGroup = facebookGroup;
    this.facebookLabel = facebookLabel;
    this.google = google;
    this.googleGroup = googleGroup;
    this.googleLabel = googleLabel;
    this.header = header;
    this.line = line;
    this.line2 = line2;
    this.orLabel = orLabel;
    this.otp = otp;
    this.otpDigitLabel = otpDigitLabel;
    this.resendMessage = resendMessage;
    this.signUpLabel = signUpLabel;
    this.socialMedia = socialMedia;
    this.socialMediaLabel = socialMediaLabel;
    this.twitter = twitter;
    this.twitterGroup = twitterGroup;
    this.twitterLabel = twitterLabel;
  }

  @NonNull
  public static OnboardingOtpEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingOtpEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, so whatever is passed here always produces the onboarding_otp_entry
    // hierarchy.
    return ViewDataBinding.<OnboardingOtpEntryBinding>inflateInternal(inflater, R.layout.onboarding_otp_entry, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingOtpEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingOtpEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root with no parent-derived layout
    // params.
    return ViewDataBinding.<OnboardingOtpEntryBinding>inflateInternal(inflater, R.layout.onboarding_otp_entry, null, false, component);
  }

  @NonNull
  public static OnboardingOtpEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingOtpEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating, passing the layout id along with it, and casts
    // the result to this type.
    return (OnboardingOtpEntryBinding)bind(component, view, R.layout.onboarding_otp_entry);
  }
}
