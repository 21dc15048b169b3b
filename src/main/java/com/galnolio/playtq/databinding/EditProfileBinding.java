/*
 * Gives typed, final references to the 33 views of the edit_profile layout. They include text
 * inputs for name, username, email, phone, birthday, gender and bio, a school spinner with its
 * group and label, availability messages for username and email, and two progress bars. The static
 * inflate methods create the layout, and the bind methods wrap an existing view from it. Both go
 * through ViewDataBinding, which creates the concrete subclass and passes the views to the
 * protected constructor. Overloads that take a component are deprecated, and the others use
 * DataBindingUtil's default component.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final EditText bio;

  /**
   * Birthday and gender are typed as EditText, so these fields expose no picker or spinner API.
   */
  @NonNull
  public final EditText birthday;

  @NonNull
  public final TextView changeProfile;

  @NonNull
  public final ImageButton closeOnProfile;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailNotAvailable;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText gender;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final EditText lastname;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final EditText phoneNumber;

  /**
   * progress and validationProgress are two separate ProgressBar views, so showing or hiding one
   * does not affect the other.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * A ConstraintLayout Group holds no children. It changes the visibility of the views it
   * references all together.
   */
  @NonNull
  public final Group schoolGroup;

  @NonNull
  public final TextView schoolLabel;

  /**
   * An Android Spinner whose items come from whatever adapter is set on it.
   */
  @NonNull
  public final Spinner schoolSpinner;

  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView updateProfile;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextView usernameNotAvailable;

  @NonNull
  public final ProgressBar validationProgress;

  @NonNull
  public final View view5;

  /**
   * Takes 33 views in lexicographic name order. Because of that, lastNameLabel comes before
   * lastname (uppercase sorts first), and textView12, textView13 and textView14 come before
   * textView8 and textView9. _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basicInfo, EditText bio, EditText birthday, TextView changeProfile,
      ImageButton closeOnProfile, View divider, EditText email, TextView emailLabel,
      TextView emailNotAvailable, EditText firstName, EditText gender, ConstraintLayout header,
      TextView lastNameLabel, EditText lastname, TextView newsTitle, EditText phoneNumber,
      ProgressBar progress, Group schoolGroup, TextView schoolLabel, Spinner schoolSpinner,
      ConstraintLayout section, TextView textView12, TextView textView13, TextView textView14,
      TextView textView8, TextView textView9, TextView updateProfile, CircleImageView userImage,
      EditText username, TextView usernameLabel, TextView usernameNotAvailable,
      ProgressBar validationProgress, View view5) {
    // The base class records the component, the root and the slot count before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfo = basicInfo;
    this.bio = bio;
    this.birthday = birthday;
    this.changeProfile = changeProfile;
    this.closeOnProfile = closeOnProfile;
    this.divider = divider;
    this.email = email;
    this.emailLabel = emailLabel;
    this.emailNotAvailable = emailNotAvailable;
    this.firstName = firstName;
    this.gender = gender;
    this.header = header;
    this.lastNameLabel = lastNameLabel;
    this.lastname = lastname;
    this.newsTitle = newsTitle;
    this.phoneNumber = phoneNumber;
    this.progress = progress;
    this.schoolGroup = schoolGroup;
    this.schoolLabel = schoolLabel;
    this.schoolSpinner = schoolSpinner;
    this.section = section;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.updateProfile = updateProfile;
    this.userImage = userImage;
    this.username = username;
    this.usernameLabel = usernameLabel;
    this.usernameNotAvailable = usernameNotAvailable;
    this.validationProgress = validationProgress;
    this.view5 = view5;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. Otherwise root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_profile and returns the binding that the library maps
    // to that layout.
    return ViewDataBinding.<EditProfileBinding>inflateInternal(inflater, R.layout.edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree through the overload below, so the caller adds getRoot() to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean that no layout parameters come from a parent.
    return ViewDataBinding.<EditProfileBinding>inflateInternal(inflater, R.layout.edit_profile, null, false, component);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View view) {
    // Wraps a view already inflated from edit_profile instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this binding type for R.layout.edit_profile.
    return (EditProfileBinding)bind(component, view, R.layout.edit_profile);
  }
}
