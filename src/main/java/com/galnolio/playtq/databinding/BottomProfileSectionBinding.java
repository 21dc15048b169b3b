/*
 * Offers typed entry points for the bottom profile section layout, which has no id'd views of its
 * own. The inflate overloads all reach inflateInternal with this layout's resource id, and the
 * bind overloads wrap a view that has already been inflated. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of bottom_profile_section.
 */
public abstract class BottomProfileSectionBinding extends ViewDataBinding {
  protected BottomProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths inflate the same layout with the same
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomProfileSectionBinding>inflateInternal(inflater, R.layout.bottom_profile_section, root, attachToRoot, component);
  }

  @NonNull
  public static BottomProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree the caller must add to a
    // parent itself.
    return ViewDataBinding.<BottomProfileSectionBinding>inflateInternal(inflater, R.layout.bottom_profile_section, null, false, component);
  }

  @NonNull
  public static BottomProfileSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomProfileSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since the resource id passed tells the base
    // class which binding to build.
    return (BottomProfileSectionBinding)bind(component, view, R.layout.bottom_profile_section);
  }
}
