/*
 * Gives typed, final access to the views of news_feed_coffee_last_item, plus static factories.
 * These are a LottieAnimationView, the ConstraintLayout funPart, two TextViews and a LinearLayout.
 * The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.news_feed_coffee_last_item, and bind casts the binding for a view tree that already
 * exists. Overloads with no component argument pass DataBindingUtil.getDefaultComponent(). A
 * subclass sets the views once through the protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

public abstract class NewsFeedCoffeeLastItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView checkmark;

  @NonNull
  public final ConstraintLayout funPart;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView nowDetails;

  @NonNull
  public final LinearLayout playNow;

  /**
   * now and nowDetails are both TextViews, so only their position here decides which field each
   * view gets.
   */
  protected NewsFeedCoffeeLastItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView checkmark, ConstraintLayout funPart, TextView now,
      TextView nowDetails, LinearLayout playNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.funPart = funPart;
    this.now = now;
    this.nowDetails = nowDetails;
    this.playNow = playNow;
  }

  @NonNull
  public static NewsFeedCoffeeLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<NewsFeedCoffeeLastItemBinding>inflateInternal(inflater, R.layout.news_feed_coffee_last_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFeedCoffeeLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<NewsFeedCoffeeLastItemBinding>inflateInternal(inflater, R.layout.news_feed_coffee_last_item, null, false, component);
  }

  @NonNull
  public static NewsFeedCoffeeLastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCoffeeLastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a news_feed_coffee_last_item tree; the base bind result is cast to this
    // type.
    return (NewsFeedCoffeeLastItemBinding)bind(component, view, R.layout.news_feed_coffee_last_item);
  }
}
