/*
 * Holds typed, final references to the views of the direct_message_friends layout, so callers can
 * reach them without findViewById. The static inflate overloads inflate that layout, and the bind
 * overloads wrap a view that was already inflated from it. Both paths go through ViewDataBinding,
 * which creates the concrete subclass and passes each view to the protected constructor. Overloads
 * without a component argument fill in DataBindingUtil's default component, and the overloads that
 * take one are deprecated.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomSwipeToRefresh;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class DirectMessageFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton empty;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final Button findFriends;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TQChatEditText searchFriends;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final CustomSwipeToRefresh swipe;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  /**
   * The fields from view through view91 are plain View references with no narrower type, and their
   * slot numbers in the implementation's id table do not follow their names or field order.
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
   * Views arrive in the same lexicographic order as the fields, which is why view1212 comes before
   * view1231 and view3 comes after view291. _localFieldCount is the number of observable fields
   * the base class tracks.
   */
  protected DirectMessageFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeOnMore, ConstraintLayout constraintLayout, ImageButton empty,
      ConstraintLayout emptyState, Button findFriends, ConstraintLayout header, TextView newsTitle,
      RecyclerView recyclerView, TQChatEditText searchFriends, ShimmerLayout shimmer,
      CustomSwipeToRefresh swipe, TextView textView2, TextView textView5, View view, View view12,
      View view1212, View view1231, View view1321, View view1341, View view141, View view1421,
      View view1921, View view2291, View view22931, View view291, View view3, View view4, View view9,
      View view91) {
    // The base class records the component, the root and the observable slot count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.constraintLayout = constraintLayout;
    this.empty = empty;
    this.emptyState = emptyState;
    this.findFriends = findFriends;
    this.header = header;
    this.newsTitle = newsTitle;
    this.recyclerView = recyclerView;
    this.searchFriends = searchFriends;
    this.shimmer = shimmer;
    this.swipe = swipe;
    this.textView2 = textView2;
    this.textView5 = textView5;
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

  @NonNull
  public static DirectMessageFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.direct_message_friends and returns the binding that the
    // library maps to that layout, typed here as this class.
    return ViewDataBinding.<DirectMessageFriendsBinding>inflateInternal(inflater, R.layout.direct_message_friends, root, attachToRoot, component);
  }

  @NonNull
  public static DirectMessageFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree through the overload below, which passes a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<DirectMessageFriendsBinding>inflateInternal(inflater, R.layout.direct_message_friends, null, false, component);
  }

  @NonNull
  public static DirectMessageFriendsBinding bind(@NonNull View view) {
    // Builds a binding over an existing view from direct_message_friends rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectMessageFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for
    // R.layout.direct_message_friends.
    return (DirectMessageFriendsBinding)bind(component, view, R.layout.direct_message_friends);
  }
}
