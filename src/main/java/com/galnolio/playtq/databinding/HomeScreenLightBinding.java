/*
 * Holds typed references to thirty views of the home_screen_light layout, plus the static inflate
 * and bind entry points. Every route, inflating fresh or wrapping an existing view, ends in
 * ViewDataBinding, which constructs the concrete subclass. That subclass looks each view up and
 * passes all thirty to the protected constructor, which only stores them. The fields are final and
 * set once, so code holding the binding reads views directly. Each field's type must match the
 * class of the view placed in its slot, or the cast in the subclass fails.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class HomeScreenLightBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout coin;

  /**
   * A TextSwitcher rather than a plain TextView. setText moves to the switcher's next child with
   * its animations, while setCurrentText changes the shown child without them.
   */
  @NonNull
  public final TextSwitcher coinCount;

  @NonNull
  public final ImageButton dmButton;

  /**
   * Also a TextSwitcher, with the same setText and setCurrentText behaviour as coinCount.
   */
  @NonNull
  public final TextSwitcher extraLivesCount;

  @NonNull
  public final LinearLayout extraLivesLayout;

  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final ConstraintLayout friendsSection;

  @NonNull
  public final ImageView iq;

  @NonNull
  public final ImageView love;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final Button newPost;

  @NonNull
  public final RecyclerView newsFeedList;

  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ImageButton playFab;

  @NonNull
  public final TextView seeAll;

  /**
   * shimmer has no entry in the concrete binding's id table. It reaches this field through slot 2,
   * which mapBindings fills without an id.
   */
  @NonNull
  public final LinearLayout shimmer;

  /**
   * shimmer1 and shimmer2 are typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View shimmer1;

  @NonNull
  public final View shimmer2;

  @NonNull
  public final ShimmerLayout shimmerLayoutFriends;

  @NonNull
  public final CustomSwipeToRefresh swipe;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView userPrize;

  @NonNull
  public final ImageButton userPrizeImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in alphabetical order of field name, not in slot order. The concrete
   * subclass reorders its slot array to fit, for example passing slot 17 first as appBar and slot
   * 19 last as viewPager.
   */
  protected HomeScreenLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout coin, TextSwitcher coinCount, ImageButton dmButton,
      TextSwitcher extraLivesCount, LinearLayout extraLivesLayout, RecyclerView friends,
      ConstraintLayout friendsSection, ImageView iq, ImageView love, CoordinatorLayout mainView,
      Button newPost, RecyclerView newsFeedList, RelativeLayout placeholder, LinearLayout play,
      ImageButton playFab, TextView seeAll, LinearLayout shimmer, View shimmer1, View shimmer2,
      ShimmerLayout shimmerLayoutFriends, CustomSwipeToRefresh swipe, TabLayout tabDots,
      TextView textView15, LinearLayout toast, ImageView toastImage, TextView toastText,
      TextView userPrize, ImageButton userPrizeImage, ViewPager viewPager) {
    // Base setup runs first so the views are stored on an initialised ViewDataBinding; the shown
    // subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coin = coin;
    this.coinCount = coinCount;
    this.dmButton = dmButton;
    this.extraLivesCount = extraLivesCount;
    this.extraLivesLayout = extraLivesLayout;
    this.friends = friends;
    this.friendsSection = friendsSection;
    this.iq = iq;
    this.love = love;
    this.mainView = mainView;
    this.newPost = newPost;
    this.newsFeedList = newsFeedList;
    this.placeholder = placeholder;
    this.play = play;
    this.playFab = playFab;
    this.seeAll = seeAll;
    this.shimmer = shimmer;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmerLayoutFriends = shimmerLayoutFriends;
    this.swipe = swipe;
    this.tabDots = tabDots;
    this.textView15 = textView15;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.userPrize = userPrize;
    this.userPrizeImage = userPrizeImage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeScreenLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_screen_light, adds it to root when attachToRoot is
    // true, and returns the binding rather than the view. Call getRoot() for the view itself.
    return ViewDataBinding.<HomeScreenLightBinding>inflateInternal(inflater, R.layout.home_screen_light, root, attachToRoot, component);
  }

  @NonNull
  public static HomeScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, routed through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not applied and the
    // caller must add the view to a hierarchy.
    return ViewDataBinding.<HomeScreenLightBinding>inflateInternal(inflater, R.layout.home_screen_light, null, false, component);
  }

  public static HomeScreenLightBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScreenLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the home_screen_light layout id to ViewDataBinding.bind, so the view should be the
    // root of an inflation of that layout.
    return (HomeScreenLightBinding)bind(component, view, R.layout.home_screen_light);
  }
}
