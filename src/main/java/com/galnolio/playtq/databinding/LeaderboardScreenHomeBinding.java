/*
 * Holds direct references to the views of the leaderboard_screen_home layout and offers static
 * factories that turn that layout into an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.leaderboard_screen_home, and every bind overload
 * ends in ViewDataBinding.bind with that same layout. The library then returns the concrete
 * subclass, which fills these final fields through the protected constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use
 * them and leave the deprecated component variants alone.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomSwipeToRefresh;
import com.galnolio.playtq.views.customviews.segmentedbutton.SegmentedButton;
import com.galnolio.playtq.views.customviews.segmentedbutton.SegmentedButtonGroup;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class LeaderboardScreenHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView currentUser;

  /**
   * Typed as a plain View, so callers must cast it before using any subtype method.
   */
  @NonNull
  public final View currentUserDetails;

  @NonNull
  public final SegmentedButton dailyLeaderboardSegmentedButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final RecyclerView global;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final SegmentedButtonGroup leaderboardTabSegmentedGroup;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final Button play;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * swipeFriends and swipeGlobal share one custom type but are separate instances, so refresh
   * handling is set on each one.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeFriends;

  @NonNull
  public final CustomSwipeToRefresh swipeGlobal;

  @NonNull
  public final TextView userName;

  /**
   * Only subclasses call this, passing views already resolved from the inflated hierarchy.
   * _localFieldCount tells the base class how many observable fields to track; the subclass in
   * this package passes 0.
   */
  protected LeaderboardScreenHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView currentUser, View currentUserDetails, SegmentedButton dailyLeaderboardSegmentedButton,
      LinearLayout emptyState, RecyclerView friends, RecyclerView global,
      ConstraintLayout header, SegmentedButtonGroup leaderboardTabSegmentedGroup,
      RelativeLayout listLayout, Button play, LinearLayout section, ShimmerLayout shimmerLayout,
      CustomSwipeToRefresh swipeFriends, CustomSwipeToRefresh swipeGlobal, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUser = currentUser;
    this.currentUserDetails = currentUserDetails;
    this.dailyLeaderboardSegmentedButton = dailyLeaderboardSegmentedButton;
    this.emptyState = emptyState;
    this.friends = friends;
    this.global = global;
    this.header = header;
    this.leaderboardTabSegmentedGroup = leaderboardTabSegmentedGroup;
    this.listLayout = listLayout;
    this.play = play;
    this.section = section;
    this.shimmerLayout = shimmerLayout;
    this.swipeFriends = swipeFriends;
    this.swipeGlobal = swipeGlobal;
    this.userName = userName;
  }

  @NonNull
  public static LeaderboardScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the deprecated four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, adds it there only when attachToRoot is true,
    // and returns the binding the library built for the new hierarchy.
    return ViewDataBinding.<LeaderboardScreenHomeBinding>inflateInternal(inflater, R.layout.leaderboard_screen_home, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderboardScreenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<LeaderboardScreenHomeBinding>inflateInternal(inflater, R.layout.leaderboard_screen_home, null, false, component);
  }

  /**
   * The view should be the root of an already inflated leaderboard_screen_home hierarchy, because
   * the layout id is fixed below.
   */
  public static LeaderboardScreenHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardScreenHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns ViewDataBinding.
    return (LeaderboardScreenHomeBinding)bind(component, view, R.layout.leaderboard_screen_home);
  }
}
