/*
 * Gives a typed binding for invite_friends_screen, a layout with no id'd views, so it has no view
 * fields. It offers only the static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout. The bind overloads end in the library's bind
 * for the same layout. Overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of invite_friends_screen.
 */
public abstract class InviteFriendsScreenBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding, since there are no views to store.
   */
  protected InviteFriendsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InviteFriendsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.invite_friends_screen and returns the binding the library builds for it.
    return ViewDataBinding.<InviteFriendsScreenBinding>inflateInternal(inflater, R.layout.invite_friends_screen, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached.
    return ViewDataBinding.<InviteFriendsScreenBinding>inflateInternal(inflater, R.layout.invite_friends_screen, null, false, component);
  }

  @NonNull
  public static InviteFriendsScreenBinding bind(@NonNull View view) {
    // Meant for a view inflated from this layout; any other layout makes the cast in the next
    // overload fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The library reuses a binding already stored on the view when there is one.
    return (InviteFriendsScreenBinding)bind(component, view, R.layout.invite_friends_screen);
  }
}
