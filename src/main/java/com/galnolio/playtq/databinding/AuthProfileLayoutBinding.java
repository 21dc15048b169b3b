/*
 * Gives callers typed ways to get a binding for the auth profile layout, which exposes no id'd
 * views. Each inflate overload ends in inflateInternal with this layout's resource id, and bind
 * gets the binding for a view that already exists. The overloads without a component argument fill
 * in DataBindingUtil's default component.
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
 * Typed handle to the id'd views of auth_profile_layout.
 */
public abstract class AuthProfileLayoutBinding extends ViewDataBinding {
  protected AuthProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AuthProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthProfileLayoutBinding>inflateInternal(inflater, R.layout.auth_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AuthProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is attached nowhere and gets no layout
    // params from a parent.
    return ViewDataBinding.<AuthProfileLayoutBinding>inflateInternal(inflater, R.layout.auth_profile_layout, null, false, component);
  }

  @NonNull
  public static AuthProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the view, so the result is cast to this
    // layout's type.
    return (AuthProfileLayoutBinding)bind(component, view, R.layout.auth_profile_layout);
  }
}
