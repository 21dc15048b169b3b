/*
 * Supplies typed entry points for the contact friends lobby card layout, which has no id'd views.
 * All inflate overloads finish in inflateInternal with this layout's resource id, and the bind
 * overloads attach a binding to an already inflated view. Forms without a component argument pass
 * DataBindingUtil's default component.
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
 * Typed handle to the id'd views of contact_friends_lobby_card.
 */
public abstract class ContactFriendsLobbyCardBinding extends ViewDataBinding {
  protected ContactFriendsLobbyCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactFriendsLobbyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the plain and component forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFriendsLobbyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFriendsLobbyCardBinding>inflateInternal(inflater, R.layout.contact_friends_lobby_card, root, attachToRoot, component);
  }

  @NonNull
  public static ContactFriendsLobbyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFriendsLobbyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the card detached, to be added to a container by the caller.
    return ViewDataBinding.<ContactFriendsLobbyCardBinding>inflateInternal(inflater, R.layout.contact_friends_lobby_card, null, false, component);
  }

  @NonNull
  public static ContactFriendsLobbyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFriendsLobbyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the base bind is typed as ViewDataBinding; the layout id decides
    // which class it builds.
    return (ContactFriendsLobbyCardBinding)bind(component, view, R.layout.contact_friends_lobby_card);
  }
}
