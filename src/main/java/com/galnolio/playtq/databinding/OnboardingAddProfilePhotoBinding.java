/*
 * Gives typed access to the three id'd views of the onboarding profile photo step as non-null
 * final fields: a skip text, an upload button and a CircleImageView for the user's picture. Static
 * factories build an instance. Calls without a component forward the default component to the
 * deprecated overloads, which pass R.layout.onboarding_add_profile_photo to the data binding
 * runtime. The runtime constructs the concrete subclass, which supplies the views through the
 * protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_add_profile_photo.
 */
public abstract class OnboardingAddProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView skip;

  @NonNull
  public final Button uploadPhoto;

  @NonNull
  public final CircleImageView userImage;

  /**
   * The parameter order matches the slot order used by the subclass, slots 1 to 3. The views are
   * assigned once and never replaced.
   */
  protected OnboardingAddProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView skip, Button uploadPhoto, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skip = skip;
    this.uploadPhoto = uploadPhoto;
    this.userImage = userImage;
  }

  /**
   * With attachToRoot true the inflated view joins root. With false, a non-null root only provides
   * layout parameters.
   */
  @NonNull
  public static OnboardingAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingAddProfilePhotoBinding>inflateInternal(inflater, R.layout.onboarding_add_profile_photo, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the caller must add the root view itself.
   */
  @NonNull
  public static OnboardingAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingAddProfilePhotoBinding>inflateInternal(inflater, R.layout.onboarding_add_profile_photo, null, false, component);
  }

  /**
   * Binds to an already inflated view, which must be this layout's root for the cast in the next
   * overload to succeed.
   */
  @NonNull
  public static OnboardingAddProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingAddProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingAddProfilePhotoBinding)bind(component, view, R.layout.onboarding_add_profile_photo);
  }
}
