/*
 * Gives a typed binding for the profile_display layout, exposing background, close, mainLayout and
 * userImage as final public fields. mainLayout is the layout's root view itself rather than a
 * child. The component-free overloads fill in DataBindingUtil.getDefaultComponent() and go through
 * the deprecated overloads, which pass R.layout.profile_display to ViewDataBinding to inflate or
 * bind.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of profile_display.
 */
public abstract class ProfileDisplayBinding extends ViewDataBinding {
  /**
   * Comes from slot 1; close is slot 2 and userImage slot 3.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final Button close;

  /**
   * Slot 0, the root, so it is the same view as getRoot().
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView userImage;

  /**
   * Parameter order background, close, mainLayout, userImage must match the casts in the Impl,
   * which pass slots 1, 2, 0 and 3.
   */
  protected ProfileDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background, Button close, FrameLayout mainLayout, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.close = close;
    this.mainLayout = mainLayout;
    this.userImage = userImage;
  }

  @NonNull
  public static ProfileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the binding ViewDataBinding creates for it.
    return ViewDataBinding.<ProfileDisplayBinding>inflateInternal(inflater, R.layout.profile_display, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds getRoot() (mainLayout) to a container.
    return ViewDataBinding.<ProfileDisplayBinding>inflateInternal(inflater, R.layout.profile_display, null, false, component);
  }

  @NonNull
  public static ProfileDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; when the view is the profile_display root, mainLayout becomes that
    // same view.
    return (ProfileDisplayBinding)bind(component, view, R.layout.profile_display);
  }
}
