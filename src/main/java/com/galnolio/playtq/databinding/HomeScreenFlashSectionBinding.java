/*
 * Exposes three views of home_screen_flash_section, a RelativeLayout, a TabLayout and a ViewPager,
 * together with the static calls that inflate or bind that layout. Every inflate and bind overload
 * ends in ViewDataBinding. ViewDataBinding builds the concrete subclass, whose constructor assigns
 * these final fields once. The layout's root view is not exposed here; the concrete subclass keeps
 * it in a private field.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.R;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeScreenFlashSectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  protected HomeScreenFlashSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout placeholder, TabLayout tabDots, ViewPager viewPager) {
    // The local field count is forwarded untouched; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeScreenFlashSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and lets the four-argument overload inflate, adding the
    // result to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenFlashSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_screen_flash_section and returns the binding for its
    // root, so the type argument must be this binding class.
    return ViewDataBinding.<HomeScreenFlashSectionBinding>inflateInternal(inflater, R.layout.home_screen_flash_section, root, attachToRoot, component);
  }

  @NonNull
  public static HomeScreenFlashSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented overloads but with no parent, via the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenFlashSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not applied and the
    // caller must attach the returned view itself.
    return ViewDataBinding.<HomeScreenFlashSectionBinding>inflateInternal(inflater, R.layout.home_screen_flash_section, null, false, component);
  }

  public static HomeScreenFlashSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScreenFlashSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind, so the view is expected to be the root of a
    // home_screen_flash_section inflation.
    return (HomeScreenFlashSectionBinding)bind(component, view, R.layout.home_screen_flash_section);
  }
}
