/*
 * Exposes the views of onboarding_home_screen as typed public fields and provides the static entry
 * points that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.onboarding_home_screen. Each bind overload passes an already inflated view to the
 * library lookup for that layout id. The library builds the concrete subclass, whose constructor
 * fills these final fields once. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_home_screen.
 */
public abstract class OnboardingHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final LinearLayout funPart;

  @NonNull
  public final LinearLayout intro;

  @NonNull
  public final RecyclerView newsFeedList;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final Button playNow;

  @NonNull
  public final Button readyToScroll;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Every field is final and set only here. The subclass passes the views in this parameter order,
   * so the order must match its slot casts. The three ImageView arrows would swap without any
   * error if the order changed, because their types agree.
   */
  protected OnboardingHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow1, ImageView arrow2, ImageView arrow3, LinearLayout funPart, LinearLayout intro, RecyclerView newsFeedList, View overlay, ImageView placeholder, Button playNow, Button readyToScroll, ShimmerLayout shimmer, TabLayout tabDots, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.funPart = funPart;
    this.intro = intro;
    this.newsFeedList = newsFeedList;
    this.overlay = overlay;
    this.placeholder = placeholder;
    this.playNow = playNow;
    this.readyToScroll = readyToScroll;
    this.shimmer = shimmer;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OnboardingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the usual LayoutInflater rule. With attachToRoot true, the new tree is added to
    // root. With false, root only supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingHomeScreenBinding>inflateInternal(inflater, R.layout.onboarding_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root view is attached nowhere and gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingHomeScreenBinding>inflateInternal(inflater, R.layout.onboarding_home_screen, null, false, component);
  }

  @NonNull
  public static OnboardingHomeScreenBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from onboarding_home_screen, otherwise the
    // lookup does not yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this abstract type.
    return (OnboardingHomeScreenBinding)bind(component, view, R.layout.onboarding_home_screen);
  }
}
