/*
 * Binding type for home_friend_section. It exposes a RecyclerView, a TextView and a ShimmerLayout
 * found by id, plus the static inflate and bind factories that create or look up the binding. The
 * factories route through ViewDataBinding with R.layout.home_friend_section. The overloads that
 * omit a component use DataBindingUtil.getDefaultComponent(), and the deprecated overloads accept
 * an explicit, possibly null, component.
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
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of home_friend_section.
 */
public abstract class HomeFriendSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final ShimmerLayout shimmerLayoutFriends;

  /**
   * The subclass supplies the three views in its slot order. Each field is final and set once.
   */
  protected HomeFriendSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView friends, TextView seeAll, ShimmerLayout shimmerLayoutFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friends = friends;
    this.seeAll = seeAll;
    this.shimmerLayoutFriends = shimmerLayoutFriends;
  }

  @NonNull
  public static HomeFriendSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated root is added to root.
    // Otherwise it is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and returns the binding created for the new root,
    // typed as this class.
    return ViewDataBinding.<HomeFriendSectionBinding>inflateInternal(inflater, R.layout.home_friend_section, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFriendSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a standalone root with no parent layout params.
    return ViewDataBinding.<HomeFriendSectionBinding>inflateInternal(inflater, R.layout.home_friend_section, null, false, component);
  }

  @NonNull
  public static HomeFriendSectionBinding bind(@NonNull View view) {
    // Substitutes the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFriendSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from home_friend_section yields this binding. The generic result is
    // cast to this type.
    return (HomeFriendSectionBinding)bind(component, view, R.layout.home_friend_section);
  }
}
