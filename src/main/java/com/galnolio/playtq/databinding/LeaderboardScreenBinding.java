/*
 * Exposes the thirteen id'd views of leaderboard_screen as typed, non-null fields. The views
 * include a close button, the current user's image, name, rank and score, a rank list, a shimmer
 * placeholder and prize views. It also provides static inflate and bind entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout, and each bind overload ends
 * in the library's bind for the same layout. The default-component overloads supply
 * DataBindingUtil.getDefaultComponent(). The fields are assigned only by the constructor, from
 * views the subclass has already cast out of its slot array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of leaderboard_screen.
 */
public abstract class LeaderboardScreenBinding extends ViewDataBinding {
  /**
   * The view with id close_view, taken from slot 1.
   */
  @NonNull
  public final ImageButton closeView;

  /**
   * A CircleImageView from the de.hdodenhof library, not a plain ImageView, so code holding this
   * field can use that class's API.
   */
  @NonNull
  public final CircleImageView currentUserImage;

  @NonNull
  public final TextView currentUserName;

  @NonNull
  public final TextView currentUserRank;

  @NonNull
  public final LinearLayout currentUserRankLayout;

  @NonNull
  public final TextView currentUserScore;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout prize;

  /**
   * The RecyclerView with id rank_list, from slot 9.
   */
  @NonNull
  public final RecyclerView rankList;

  /**
   * A ShimmerLayout from the supercharge library, with id shimmer_layout, from slot 10.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final LinearLayout timePillLayout;

  @NonNull
  public final TextView userPrize;

  @NonNull
  public final ImageView userPrizeImage;

  /**
   * The parameter order follows slots 1 to 13 in the subclass's casts; swapping two parameters of
   * the same type, such as the TextViews, would bind the wrong views without any error.
   */
  protected LeaderboardScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeView, CircleImageView currentUserImage, TextView currentUserName, TextView currentUserRank, LinearLayout currentUserRankLayout, TextView currentUserScore, TextView duration, LinearLayout prize, RecyclerView rankList, ShimmerLayout shimmerLayout, LinearLayout timePillLayout, TextView userPrize, ImageView userPrizeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.currentUserImage = currentUserImage;
    this.currentUserName = currentUserName;
    this.currentUserRank = currentUserRank;
    this.currentUserRankLayout = currentUserRankLayout;
    this.currentUserScore = currentUserScore;
    this.duration = duration;
    this.prize = prize;
    this.rankList = rankList;
    this.shimmerLayout = shimmerLayout;
    this.timePillLayout = timePillLayout;
    this.userPrize = userPrize;
    this.userPrizeImage = userPrizeImage;
  }

  @NonNull
  public static LeaderboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leaderboard_screen and returns the binding the library builds for it.
    return ViewDataBinding.<LeaderboardScreenBinding>inflateInternal(inflater, R.layout.leaderboard_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderboardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a root without parent layout parameters.
    return ViewDataBinding.<LeaderboardScreenBinding>inflateInternal(inflater, R.layout.leaderboard_screen, null, false, component);
  }

  @NonNull
  public static LeaderboardScreenBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; any other layout makes the cast below fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a binding already stored on the view when one exists, and builds one
    // otherwise.
    return (LeaderboardScreenBinding)bind(component, view, R.layout.leaderboard_screen);
  }
}
