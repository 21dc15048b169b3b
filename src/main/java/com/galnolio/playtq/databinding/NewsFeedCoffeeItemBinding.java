/*
 * Gives typed, final access to the four views of the news_feed_coffee_item layout, three TextViews
 * and a CircleImageView, and static ways to obtain it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.news_feed_coffee_item, and bind casts the binding
 * for an existing view. Overloads that omit the component substitute
 * DataBindingUtil.getDefaultComponent(). A subclass hands over the views once through the
 * protected constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NewsFeedCoffeeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView coffeeCaption;

  @NonNull
  public final TextView coffeeTitle;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView timestamp;

  /**
   * Three parameters share the TextView type, so a subclass that swaps coffeeCaption, coffeeTitle
   * or timestamp still compiles; argument order alone decides which field each view lands in.
   */
  protected NewsFeedCoffeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coffeeCaption, TextView coffeeTitle, CircleImageView icon, TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coffeeCaption = coffeeCaption;
    this.coffeeTitle = coffeeTitle;
    this.icon = icon;
    this.timestamp = timestamp;
  }

  @NonNull
  public static NewsFeedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<NewsFeedCoffeeItemBinding>inflateInternal(inflater, R.layout.news_feed_coffee_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFeedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view without parent layout parameters.
    return ViewDataBinding.<NewsFeedCoffeeItemBinding>inflateInternal(inflater, R.layout.news_feed_coffee_item, null, false, component);
  }

  @NonNull
  public static NewsFeedCoffeeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a news_feed_coffee_item tree; the result of ViewDataBinding.bind is cast
    // to this type.
    return (NewsFeedCoffeeItemBinding)bind(component, view, R.layout.news_feed_coffee_item);
  }
}
