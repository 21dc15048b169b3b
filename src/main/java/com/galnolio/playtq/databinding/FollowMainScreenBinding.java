/*
 * Holds the four id'd views of follow_main_screen, typed as ImageButton, ViewPager, TabLayout and
 * TextView, and offers static factories that build the binding. Each non-deprecated overload fills
 * in DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. That
 * counterpart calls inflateInternal or bind with R.layout.follow_main_screen. The two- and
 * three-argument inflate forms follow LayoutInflater parent and attach rules, while the
 * single-argument form always inflates detached.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of follow_main_screen.
 */
public abstract class FollowMainScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userName;

  /**
   * The subclass passes the views in the order of their slots, 1 through 4. Each field is final
   * and is assigned only here.
   */
  protected FollowMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeOnMore, ViewPager pager, TabLayout tabLayout, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.userName = userName;
  }

  /**
   * With attachToRoot true the new root is added to root. With a null parent, nothing is attached.
   */
  @NonNull
  public static FollowMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowMainScreenBinding>inflateInternal(inflater, R.layout.follow_main_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FollowMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means layout params from the parent are not applied to the new root.
    return ViewDataBinding.<FollowMainScreenBinding>inflateInternal(inflater, R.layout.follow_main_screen, null, false, component);
  }

  @NonNull
  public static FollowMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from follow_main_screen, cast to this type.
   */
  @Deprecated
  public static FollowMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowMainScreenBinding)bind(component, view, R.layout.follow_main_screen);
  }
}
