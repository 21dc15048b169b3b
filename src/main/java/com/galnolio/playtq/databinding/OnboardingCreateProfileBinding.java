/*
 * Exposes the eighteen child views of the onboarding_create_profile layout as final fields: three
 * EditText inputs, a RadioGroup and three RadioButtons, nine TextViews, a Button and a
 * ProgressBar. Static factories either inflate that layout or build a binding over a view already
 * inflated from it. The ones without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated variants, which call ViewDataBinding's inflateInternal
 * or bind with R.layout.onboarding_create_profile. A concrete subclass finds the views and passes
 * them to the protected constructor. No bindable variable is declared, so the views hold whatever
 * state callers give them.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class OnboardingCreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button continueProfile;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastnameNotAvailable;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final TextView nameNotAvailable;

  @NonNull
  public final TextView niceOne;

  @NonNull
  public final RadioButton other;

  /**
   * This class keeps no selection state; which of the three RadioButton fields is checked has to
   * be read from the views themselves.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView termsNConditions;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameNotAvailable;

  @NonNull
  public final ProgressBar validationProgress;

  /**
   * Parameters run in alphabetical order of the field names, not in layout order, so the subclass
   * must match each view to its name; for example continueProfile, the first parameter, must
   * receive the Button found under R.id.continue_profile.
   */
  protected OnboardingCreateProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueProfile, TextView createProfile, RadioButton female,
      EditText firstName, EditText lastName, TextView lastnameNotAvailable, RadioButton male,
      TextView nameNotAvailable, TextView niceOne, RadioButton other, RadioGroup radioGroup,
      TextView termsNConditions, TextView textView12, TextView textView13, TextView textView14,
      EditText username, TextView usernameNotAvailable, ProgressBar validationProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueProfile = continueProfile;
    this.createProfile = createProfile;
    this.female = female;
    this.firstName = firstName;
    this.lastName = lastName;
    this.lastnameNotAvailable = lastnameNotAvailable;
    this.male = male;
    this.nameNotAvailable = nameNotAvailable;
    this.niceOne = niceOne;
    this.other = other;
    this.radioGroup = radioGroup;
    this.termsNConditions = termsNConditions;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.username = username;
    this.usernameNotAvailable = usernameNotAvailable;
    this.validationProgress = validationProgress;
  }

  @NonNull
  public static OnboardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no container supplies layout parameters and the
    // caller must add the returned root itself.
    return ViewDataBinding.<OnboardingCreateProfileBinding>inflateInternal(inflater, R.layout.onboarding_create_profile, null, false, component);
  }

  @NonNull
  public static OnboardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // new view is not added to it.
    return ViewDataBinding.<OnboardingCreateProfileBinding>inflateInternal(inflater, R.layout.onboarding_create_profile, root, attachToRoot, component);
  }

  public static OnboardingCreateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardingCreateProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from onboarding_create_profile, whose
    // layout id selects the binding that ViewDataBinding builds.
    return (OnboardingCreateProfileBinding)bind(component, view, R.layout.onboarding_create_profile);
  }
}
