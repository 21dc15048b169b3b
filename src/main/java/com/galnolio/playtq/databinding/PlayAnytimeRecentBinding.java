/*
 * Holds typed references to the views of the play_anytime_recent layout, including two
 * RecyclerViews, a pull-to-refresh container, a search field, two shimmer layouts, a toast-like
 * row and a section with a Twitter icon and labels. The static inflate overloads pass
 * R.layout.play_anytime_recent to ViewDataBinding.inflateInternal, and the bind overloads pass the
 * same id to ViewDataBinding.bind. The views that the library locates reach the protected
 * constructor as arguments, and it stores each in a final public field. Callers use these fields
 * directly rather than searching the view tree.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.appbar.AppBarLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Abstract: a subclass provides the dirty-flag tracking and binding execution, while this class
 * holds only the view references and the factories.
 */
public abstract class PlayAnytimeRecentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTwitter;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final ConstraintLayout friendsSection;

  @NonNull
  public final RecyclerView recent;

  @NonNull
  public final TQChatEditText searchRecent;

  /**
   * Two separate ShimmerLayout fields, shimmer and shimmerLayoutFriends, are held, so each can be
   * reached independently.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final ShimmerLayout shimmerLayoutFriends;

  @NonNull
  public final CustomSwipeToRefresh swipe;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final ImageButton twitterIcon;

  @NonNull
  public final LinearLayout twitterLabels;

  @NonNull
  public final ConstraintLayout twitterSection;

  /**
   * The View fields from here down expose only the View API; anything more specific needs a cast.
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
   * Parameters follow field declaration order: the typed widgets first, then the sixteen plain
   * View arguments. A subclass must supply views in exactly this order, because views of the same
   * type, such as the two RecyclerViews or two ShimmerLayouts, can be swapped without any cast
   * failing. _localFieldCount is passed up so ViewDataBinding can size its observable-field
   * tracking.
   */
  protected PlayAnytimeRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTwitter, AppBarLayout appBar, TextView empty, RecyclerView friends,
      ConstraintLayout friendsSection, RecyclerView recent, TQChatEditText searchRecent,
      ShimmerLayout shimmer, ShimmerLayout shimmerLayoutFriends, CustomSwipeToRefresh swipe,
      TextView textView15, LinearLayout toast, ImageView toastImage, TextView toastText,
      ImageButton twitterIcon, LinearLayout twitterLabels, ConstraintLayout twitterSection,
      View view, View view12, View view1212, View view1231, View view1321, View view1341,
      View view141, View view1421, View view1921, View view2291, View view22931, View view291,
      View view3, View view4, View view9, View view91) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and assigned once here, so the references never change for the life of
    // the binding.
    this.addTwitter = addTwitter;
    this.appBar = appBar;
    this.empty = empty;
    this.friends = friends;
    this.friendsSection = friendsSection;
    this.recent = recent;
    this.searchRecent = searchRecent;
    this.shimmer = shimmer;
    this.shimmerLayoutFriends = shimmerLayoutFriends;
    this.swipe = swipe;
    this.textView15 = textView15;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.twitterIcon = twitterIcon;
    this.twitterLabels = twitterLabels;
    this.twitterSection = twitterSection;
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
  public static PlayAnytimeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false the parent only supplies
    // layout parameters and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates play_anytime_recent and returns the binding for its root, typed by
    // the explicit type argument.
    return ViewDataBinding.<PlayAnytimeRecentBinding>inflateInternal(inflater, R.layout.play_anytime_recent, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters from one and the caller must add
    // getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument path with a null parent and attachToRoot false.
    return ViewDataBinding.<PlayAnytimeRecentBinding>inflateInternal(inflater, R.layout.play_anytime_recent, null, false, component);
  }

  public static PlayAnytimeRecentBinding bind(@NonNull View view) {
    // For a view already inflated from play_anytime_recent; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library produce the binding for this layout, and the cast narrows the
    // general ViewDataBinding result to this type.
    return (PlayAnytimeRecentBinding)bind(component, view, R.layout.play_anytime_recent);
  }
}
