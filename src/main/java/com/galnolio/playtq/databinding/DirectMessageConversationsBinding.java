/*
 * Holds typed, final references to five views of direct_message_conversations, among them a list,
 * a search field and a shimmer placeholder, which a subclass assigns once through the protected
 * constructor. Static inflate and bind methods produce instances. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that
 * call inflateInternal or bind with R.layout.direct_message_conversations.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of direct_message_conversations.
 */
public abstract class DirectMessageConversationsBinding extends ViewDataBinding {
  @NonNull
  public final Button addMoreFriends;

  @NonNull
  public final Button closeOnMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchFriends;

  /**
   * Typed as the io.supercharge ShimmerLayout rather than as a plain ViewGroup.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * Argument order must match the slot order the subclass passes: bindings 1 to 5 land on these
   * parameters in turn.
   */
  protected DirectMessageConversationsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addMoreFriends, Button closeOnMore, RecyclerView recyclerView, EditText searchFriends, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreFriends = addMoreFriends;
    this.closeOnMore = closeOnMore;
    this.recyclerView = recyclerView;
    this.searchFriends = searchFriends;
    this.shimmer = shimmer;
  }

  @NonNull
  public static DirectMessageConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectMessageConversationsBinding>inflateInternal(inflater, R.layout.direct_message_conversations, root, attachToRoot, component);
  }

  @NonNull
  public static DirectMessageConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // container.
    return ViewDataBinding.<DirectMessageConversationsBinding>inflateInternal(inflater, R.layout.direct_message_conversations, null, false, component);
  }

  @NonNull
  public static DirectMessageConversationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectMessageConversationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses any binding already stored on view before creating one, then casts it to this type.
    return (DirectMessageConversationsBinding)bind(component, view, R.layout.direct_message_conversations);
  }
}
