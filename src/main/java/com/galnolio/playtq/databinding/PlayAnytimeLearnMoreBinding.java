/*
 * Holds typed references to the views of the play_anytime_learn_more layout and offers the static
 * ways to obtain a binding for it. All inflate overloads reach inflateInternal with that layout
 * id, and both bind overloads reach ViewDataBinding.bind, defaulting to DataBindingUtil's default
 * component when none is passed. A concrete subclass must supply all the views through the
 * protected constructor and implement setViewmodel. getViewmodel reads back the bindable field
 * that the setter fills.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete subclass for
 * this layout id.
 */
public abstract class PlayAnytimeLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final TextView funFactSummary;

  @NonNull
  public final TextView gameWonLabel;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final LottieAnimationView mainBackground;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ImageButton next;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides together every view it
   * references.
   */
  @NonNull
  public final Group nextGroup;

  @NonNull
  public final ImageButton prev;

  /**
   * A Group like nextGroup, so its visibility applies to all of its referenced views at once.
   */
  @NonNull
  public final Group prevGroup;

  @NonNull
  public final RelativeLayout questionCardStackView;

  /**
   * Another Group; changing its visibility affects each referenced view together.
   */
  @NonNull
  public final Group readNewsFeed;

  @NonNull
  public final CardView relatedNews;

  @NonNull
  public final TextView saveForLaterLabel;

  /**
   * A Group, so hiding it hides every view it references.
   */
  @NonNull
  public final Group saveGroup;

  @NonNull
  public final ImageButton saveMe;

  @NonNull
  public final TextView source;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView sourceImage;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  /**
   * Null until the subclass's setViewmodel stores a value. Marked bindable so layout expressions
   * can refer to it.
   */
  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Every view argument is stored unchanged in its final field, so callers must keep this exact
   * parameter order.
   */
  protected PlayAnytimeLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ImageButton close, ImageView featuredImage, TextView funFactSummary,
      TextView gameWonLabel, ImageButton imageButton10, LottieAnimationView mainBackground,
      ConstraintLayout mainView, ImageButton next, Group nextGroup, ImageButton prev, Group prevGroup,
      RelativeLayout questionCardStackView, Group readNewsFeed, CardView relatedNews,
      TextView saveForLaterLabel, Group saveGroup, ImageButton saveMe, TextView source,
      de.hdodenhof.circleimageview.CircleImageView sourceImage, TextView textView31,
      TextView textView33, TextView textView35) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.close = close;
    this.featuredImage = featuredImage;
    this.funFactSummary = funFactSummary;
    this.gameWonLabel = gameWonLabel;
    this.imageButton10 = imageButton10;
    this.mainBackground = mainBackground;
    this.mainView = mainView;
    this.next = next;
    this.nextGroup = nextGroup;
    this.prev = prev;
    this.prevGroup = prevGroup;
    this.questionCardStackView = questionCardStackView;
    this.readNewsFeed = readNewsFeed;
    this.relatedNews = relatedNews;
    this.saveForLaterLabel = saveForLaterLabel;
    this.saveGroup = saveGroup;
    this.saveMe = saveMe;
    this.source = source;
    this.sourceImage = sourceImage;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView35 = textView35;
  }

  /**
   * The concrete subclass decides whether storing the view model also requests a rebind.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    // Returns null when no view model has been set.
    return mViewmodel;
  }

  @NonNull
  public static PlayAnytimeLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, so the views are inflated detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayAnytimeLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root as well as
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.play_anytime_learn_more and returns the binding for its root, cast to this
    // type.
    return ViewDataBinding.<PlayAnytimeLearnMoreBinding>inflateInternal(inflater, R.layout.play_anytime_learn_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach return a detached hierarchy that the caller must add to a
    // parent.
    return ViewDataBinding.<PlayAnytimeLearnMoreBinding>inflateInternal(inflater, R.layout.play_anytime_learn_more, null, false, component);
  }

  public static PlayAnytimeLearnMoreBinding bind(@NonNull View view) {
    // For a view that is already inflated; binds it with the default component rather than
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding returned for R.layout.play_anytime_learn_more being this
    // type.
    return (PlayAnytimeLearnMoreBinding)bind(component, view, R.layout.play_anytime_learn_more);
  }
}
