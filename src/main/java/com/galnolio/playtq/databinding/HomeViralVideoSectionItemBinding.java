/*
 * Exposes the two id'd views of home_viral_video_section_item, an image and a button laid over it,
 * as typed fields. It also offers static inflate and bind entry points. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout, and both bind overloads end in the
 * library's bind for the same layout. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete instance is built by the matching BindingImpl
 * from its slot array.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of home_viral_video_section_item.
 */
public abstract class HomeViralVideoSectionItemBinding extends ViewDataBinding {
  /**
   * The view with id video_image, filled from slot 1 of the mapped array.
   */
  @NonNull
  public final ImageView videoImage;

  /**
   * The view with id video_overlay, filled from slot 2.
   */
  @NonNull
  public final ImageButton videoOverlay;

  /**
   * Takes views already cast by the subclass, so the argument order must match that class's slot
   * casts.
   */
  protected HomeViralVideoSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView videoImage, ImageButton videoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoImage = videoImage;
    this.videoOverlay = videoOverlay;
  }

  @NonNull
  public static HomeViralVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViralVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_viral_video_section_item and returns the binding the library builds
    // for it.
    return ViewDataBinding.<HomeViralVideoSectionItemBinding>inflateInternal(inflater, R.layout.home_viral_video_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeViralVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViralVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<HomeViralVideoSectionItemBinding>inflateInternal(inflater, R.layout.home_viral_video_section_item, null, false, component);
  }

  @NonNull
  public static HomeViralVideoSectionItemBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated; it must come from this layout, or the cast
    // below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeViralVideoSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library first looks for a binding already stored on the view before building a new one.
    return (HomeViralVideoSectionItemBinding)bind(component, view, R.layout.home_viral_video_section_item);
  }
}
