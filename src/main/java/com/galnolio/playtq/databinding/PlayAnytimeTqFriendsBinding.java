/*
 * Declares typed handles for a layout holding a TQChatEditText, a ShimmerLayout, a
 * CustomSwipeToRefresh, a RecyclerView, two TextViews, a LinearLayout with an ImageView, and
 * sixteen plain View fields. Static factories bound to the play_anytime_tq_friends layout id
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated ones. Those
 * in turn call ViewDataBinding.inflateInternal or bind.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomSwipeToRefresh;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import io.supercharge.shimmerlayout.ShimmerLayout;

@SuppressWarnings("unchecked")
public abstract class PlayAnytimeTqFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final TQChatEditText searchFriends;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final CustomSwipeToRefresh swipe;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final RecyclerView tqRecyclerView;

  /**
   * The sixteen plain View fields are exposed only as typed handles with numeric names; nothing in
   * this class reads them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  @NonNull
  public final View view1212;

  @NonNull
  public final View view1231;

  @NonNull
  public final View view1321;

  @NonNull
  public final View view1341;

  @NonNull
  public final View view141;

  @NonNull
  public final View view1421;

  @NonNull
  public final View view1921;

  @NonNull
  public final View view2291;

  @NonNull
  public final View view22931;

  @NonNull
  public final View view291;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view9;

  @NonNull
  public final View view91;

  /**
   * The parameters run in alphabetical order of field name, not layout order. A subclass must
   * therefore place each slot at the matching position, and the 24 assignments store them
   * unchanged. Mixing up two View parameters would compile and run, but would bind the wrong view.
   */
  protected PlayAnytimeTqFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, TQChatEditText searchFriends, ShimmerLayout shimmer, CustomSwipeToRefresh swipe,
      LinearLayout toast, ImageView toastImage, TextView toastText, RecyclerView tqRecyclerView,
      View view, View view12, View view1212, View view1231, View view1321, View view1341,
      View view141, View view1421, View view1921, View view2291, View view22931, View view291,
      View view3, View view4, View view9, View view91) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.searchFriends = searchFriends;
    this.shimmer = shimmer;
    this.swipe = swipe;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.tqRecyclerView = tqRecyclerView;
    this.view = view;
    this.view12 = view12;
    this.view1212 = view1212;
    this.view1231 = view1231;
    this.view1321 = view1321;
    this.view1341 = view1341;
    this.view141 = view141;
    this.view1421 = view1421;
    this.view1921 = view1921;
    this.view2291 = view2291;
    this.view22931 = view22931;
    this.view291 = view291;
    this.view3 = view3;
    this.view4 = view4;
    this.view9 = view9;
    this.view91 = view91;
  }

  /**
   * With attachToRoot true the inflated root joins the parent. With false, the parent only
   * contributes layout parameters.
   */
  @NonNull
  public static PlayAnytimeTqFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeTqFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here or in the parentless variant below, all using the same
    // layout id.
    return ViewDataBinding.<PlayAnytimeTqFriendsBinding>inflateInternal(inflater, R.layout.play_anytime_tq_friends, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeTqFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeTqFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached and has no
    // container layout parameters.
    return ViewDataBinding.<PlayAnytimeTqFriendsBinding>inflateInternal(inflater, R.layout.play_anytime_tq_friends, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from play_anytime_tq_friends for the cast below to
   * hold.
   */
  public static PlayAnytimeTqFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeTqFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayAnytimeTqFriendsBinding)bind(component, view, R.layout.play_anytime_tq_friends);
  }
}
