/*
 * Gives typed access to four views of home_viral_video_section: a ConstraintLayout, two text views
 * and a RecyclerView. It also provides the static calls that inflate the layout or bind an
 * existing view. All overloads end in ViewDataBinding, which creates the concrete subclass. The
 * subclass constructor stores the views in these final fields once. A caller typically inflates,
 * then reads videos or viewAll straight from the binding instead of searching the tree.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;

public abstract class HomeViralVideoSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout friendsSection;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RecyclerView videos;

  @NonNull
  public final TextView viewAll;

  protected HomeViralVideoSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout friendsSection, TextView sectionTitle,
      RecyclerView videos, TextView viewAll) {
    // The local field count is forwarded before the views are stored; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsSection = friendsSection;
    this.sectionTitle = sectionTitle;
    this.videos = videos;
    this.viewAll = viewAll;
  }

  @NonNull
  public static HomeViralVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which attaches to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViralVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_viral_video_section and returns the binding;
    // getRoot() on it yields the inflated view.
    return ViewDataBinding.<HomeViralVideoSectionBinding>inflateInternal(inflater, R.layout.home_viral_video_section, root, attachToRoot, component);
  }

  @NonNull
  public static HomeViralVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, routed through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViralVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent drops the root's layout params, and the caller must attach the
    // returned view itself.
    return ViewDataBinding.<HomeViralVideoSectionBinding>inflateInternal(inflater, R.layout.home_viral_video_section, null, false, component);
  }

  public static HomeViralVideoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeViralVideoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind, so the view should be the root of a
    // home_viral_video_section inflation.
    return (HomeViralVideoSectionBinding)bind(component, view, R.layout.home_viral_video_section);
  }
}
