/*
 * Gives typed access to the six id'd views of following_screen: a LinearLayout, Button, TextView,
 * RecyclerView, EditText and ShimmerLayout. It also offers static entry points that either inflate
 * the layout or attach to an existing view of it. The three-argument inflate hands the parent and
 * attach flag through, and the one-argument inflate creates a detached root. The non-deprecated
 * overloads only add the default component and forward to the deprecated ones. The deprecated ones
 * call ViewDataBinding with R.layout.following_screen.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of following_screen.
 */
public abstract class FollowingScreenBinding extends ViewDataBinding {
  /**
   * This id is declared here as a LinearLayout, whereas fragment_notification's binding types the
   * same id as a TextView. Each binding casts according to its own layout.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Button findFriends;

  @NonNull
  public final TextView noFriendsAtAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchFollowing;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * The subclass supplies the six views in slot order 1 through 6. They are assigned once and
   * never replaced.
   */
  protected FollowingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyState, Button findFriends, TextView noFriendsAtAll, RecyclerView recyclerView, EditText searchFollowing, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.findFriends = findFriends;
    this.noFriendsAtAll = noFriendsAtAll;
    this.recyclerView = recyclerView;
    this.searchFollowing = searchFollowing;
    this.shimmer = shimmer;
  }

  @NonNull
  public static FollowingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and is forwarded as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowingScreenBinding>inflateInternal(inflater, R.layout.following_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FollowingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns placing the returned root.
    return ViewDataBinding.<FollowingScreenBinding>inflateInternal(inflater, R.layout.following_screen, null, false, component);
  }

  @NonNull
  public static FollowingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from following_screen. The generic binding is cast to this type.
    return (FollowingScreenBinding)bind(component, view, R.layout.following_screen);
  }
}
