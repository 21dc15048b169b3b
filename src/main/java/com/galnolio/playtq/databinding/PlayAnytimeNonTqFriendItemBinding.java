/*
 * Gives a typed binding for the play_anytime_non_tq_friend_item layout, exposing its three id'd
 * TextViews as public final fields. The Impl's constructor passes in contactInitials, invite and
 * name from the mapped slots, so they are set once and never change. The component-free overloads
 * add DataBindingUtil.getDefaultComponent() and go through the deprecated overloads, which hand
 * the layout id to ViewDataBinding.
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

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of play_anytime_non_tq_friend_item.
 */
public abstract class PlayAnytimeNonTqFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactInitials;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView name;

  /**
   * Parameter order is contactInitials, invite, name; the Impl passes slots 1, 2 and 3 in that
   * order, so reordering here must be matched there.
   */
  protected PlayAnytimeNonTqFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactInitials, TextView invite, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInitials = contactInitials;
    this.invite = invite;
    this.name = name;
  }

  @NonNull
  public static PlayAnytimeNonTqFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attach flag through; with attachToRoot false, as is usual for list rows,
    // the parent only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeNonTqFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.play_anytime_non_tq_friend_item and casts the binding ViewDataBinding
    // makes for it.
    return ViewDataBinding.<PlayAnytimeNonTqFriendItemBinding>inflateInternal(inflater, R.layout.play_anytime_non_tq_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeNonTqFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeNonTqFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must place getRoot() into a container.
    return ViewDataBinding.<PlayAnytimeNonTqFriendItemBinding>inflateInternal(inflater, R.layout.play_anytime_non_tq_friend_item, null, false, component);
  }

  @NonNull
  public static PlayAnytimeNonTqFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeNonTqFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row view; the three fields then point at views found in that tree, and the
    // cast assumes the view's layout is this one.
    return (PlayAnytimeNonTqFriendItemBinding)bind(component, view, R.layout.play_anytime_non_tq_friend_item);
  }
}
