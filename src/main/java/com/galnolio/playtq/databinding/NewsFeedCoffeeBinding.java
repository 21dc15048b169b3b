/*
 * Gives typed, final access to the views of the news_feed_coffee layout and static ways to obtain
 * it. The inflate overloads build the layout from R.layout.news_feed_coffee through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the matching
 * overload that takes one. A concrete subclass fills the view fields once through the protected
 * constructor, and after that they never change.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class NewsFeedCoffeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final RecyclerView coffee;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View shimmer1;

  @NonNull
  public final View shimmer2;

  @NonNull
  public final View shimmer3;

  @NonNull
  public final ShimmerLayout shimmerCoffee;

  @NonNull
  public final TextView userName;

  /**
   * Each view reference is assigned exactly once here. _localFieldCount goes straight to
   * ViewDataBinding, and a subclass must pass the views in this parameter order, since several
   * share the View type and a swapped argument still compiles.
   */
  protected NewsFeedCoffeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeOnMore, RecyclerView coffee, ConstraintLayout header, View shimmer1,
      View shimmer2, View shimmer3, ShimmerLayout shimmerCoffee, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.coffee = coffee;
    this.header = header;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmerCoffee = shimmerCoffee;
    this.userName = userName;
  }

  @NonNull
  public static NewsFeedCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters to the new view, as with LayoutInflater.
    return ViewDataBinding.<NewsFeedCoffeeBinding>inflateInternal(inflater, R.layout.news_feed_coffee, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFeedCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<NewsFeedCoffeeBinding>inflateInternal(inflater, R.layout.news_feed_coffee, null, false, component);
  }

  @NonNull
  public static NewsFeedCoffeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a news_feed_coffee view tree; the result of ViewDataBinding.bind is cast
    // to this type.
    return (NewsFeedCoffeeBinding)bind(component, view, R.layout.news_feed_coffee);
  }
}
