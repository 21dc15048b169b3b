/*
 * Declares the sign-up screen's binding: thirty-four public final fields hold views from
 * onboarding_sign_up, from labels and input fields to the social-login groups and a Facebook
 * LoginButton, and static inflate and bind methods produce instances. Plain overloads supply
 * DataBindingUtil's default component and pass through to the deprecated overloads. Those
 * overloads inflate or bind the onboarding_sign_up layout and cast the result to this type.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;
import com.facebook.login.widget.LoginButton;

public abstract class OnboardingSignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyHaveAnAccount;

  @NonNull
  public final TextView buttonTwitterLabel;

  @NonNull
  public final TextView code;

  @NonNull
  public final EditText countryPickerEdit;

  /**
   * A ConstraintLayout Group: visibility set on it applies to every view it references rather than
   * to a view of its own.
   */
  @NonNull
  public final Group countrySelector;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageButton dropDown;

  @NonNull
  public final ImageButton email;

  /**
   * Text input for the address, unlike email, which is declared as an ImageButton.
   */
  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final LinearLayout emailGroup;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ImageButton facebook;

  /**
   * Its type comes from the Facebook SDK, so this class needs that library to compile; it is a
   * separate view from the facebook ImageButton.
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
   * line, line2 and line3 are declared as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final View seperator;

  /**
   * The only field declared as Button; the other tappable entries are declared as ImageButton or
   * LoginButton.
   */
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
  public final LinearLayout twitterSignUp;

  @NonNull
  public final TextView verificationLabel;

  /**
   * Parameters run in alphabetical field order, and the subclass's casts must follow that order;
   * each is stored unchanged in the field of the same name.
   */
  protected OnboardingSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alreadyHaveAnAccount, TextView buttonTwitterLabel, TextView code,
      EditText countryPickerEdit, Group countrySelector, TextView data, ImageButton dropDown,
      ImageButton email, EditText emailAddress, LinearLayout emailGroup, TextView emailLabel,
      ImageButton facebook, LoginButton facebookDecoy, LinearLayout facebookGroup,
      TextView facebookLabel, ImageButton google, LinearLayout googleGroup, TextView googleLabel,
      View line, View line2, View line3, TextView orLabel, EditText phone, TextView phoneLabel,
      View seperator, Button signUp, TextView signUpLabel, LinearLayout social,
      TextView socialMediaLabel, ImageButton twitter, LinearLayout twitterGroup,
      TextView twitterLabel, LinearLayout twitterSignUp, TextView verificationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyHaveAnAccount = alreadyHaveAnAccount;
    this.buttonTwitterLabel = buttonTwitterLabel;
    this.code = code;
    this.countryPickerEdit = countryPickerEdit;
    this.countrySelector = countrySelector;
    this.data = data;
    this.dropDown = dropDown;
    this.email = email;
    this.emailAddress = emailAddress;
    this.emailGroup = emailGroup;
    this.emailLabel = emailLabel;
    this.facebook = facebook;
    this.facebookDecoy = facebookDecoy;
    this.facebookGroup = facebookGroup;
    this.facebookLabel = facebookLabel;
    this.google = google;
    this.googleGroup = googleGroup;
    this.googleLabel = googleLabel;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.orLabel = orLabel;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.seperator = seperator;
    this.signUp = signUp;
    this.signUpLabel = signUpLabel;
    this.social = social;
    this.socialMediaLabel = socialMediaLabel;
    this.twitter = twitter;
    this.twitterGroup = twitterGroup;
    this.twitterLabel = twitterLabel;
    this.twitterSignUp = twitterSignUp;
    this.verificationLabel = verificationLabel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
   * added to it.
   */
  @NonNull
  public static OnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingSignUpBinding>inflateInternal(inflater, R.layout.onboarding_sign_up, root, attachToRoot, component);
  }

  /**
   * No parent: the root view gets no layout parameters from one and is attached to nothing.
   */
  @NonNull
  public static OnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingSignUpBinding>inflateInternal(inflater, R.layout.onboarding_sign_up, null, false, component);
  }

  @Nullable
  public static OnboardingSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static OnboardingSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingSignUpBinding)bind(component, view, R.layout.onboarding_sign_up);
  }
}
