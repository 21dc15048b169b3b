/*
 * Binds fragment_notification's two id'd views, a TextView and a RecyclerView, and provides the
 * factories for creating or attaching the binding. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_notification, and every bind path ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of fragment_notification.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * Here the empty_state id is a TextView, unlike following_screen, where the same id is a
   * LinearLayout.
   */
  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView notificationList;

  /**
   * Stores the two views passed by the subclass in slot order. Both are final.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyState, RecyclerView notificationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.notificationList = notificationList;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root with no parent layout params applied.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a fragment_notification view, cast to this type.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
