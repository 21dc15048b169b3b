/*
 * Provides a binding type for direct_message_find_friends that carries no view fields, since only
 * the root is mapped. Instances come from inflate, which loads
 * R.layout.direct_message_find_friends via inflateInternal, or from bind, which wraps an existing
 * view. The overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the id'd views of direct_message_find_friends.
 */
public abstract class DirectMessageFindFriendsBinding extends ViewDataBinding {
  protected DirectMessageFindFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There is nothing to store beyond what ViewDataBinding keeps.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DirectMessageFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the deprecated overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectMessageFindFriendsBinding>inflateInternal(inflater, R.layout.direct_message_find_friends, root, attachToRoot, component);
  }

  @NonNull
  public static DirectMessageFindFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container supplies layout parameters and the caller must
    // attach the root.
    return ViewDataBinding.<DirectMessageFindFriendsBinding>inflateInternal(inflater, R.layout.direct_message_find_friends, null, false, component);
  }

  @NonNull
  public static DirectMessageFindFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectMessageFindFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing binding on view when one is tagged, then casts it.
    return (DirectMessageFindFriendsBinding)bind(component, view, R.layout.direct_message_find_friends);
  }
}
