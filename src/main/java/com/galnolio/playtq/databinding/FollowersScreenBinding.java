/*
 * Wraps the followers_screen layout. It exposes its TextView, RecyclerView, EditText and
 * ShimmerLayout as final fields and provides the inflate and bind factories that yield a binding.
 * The factories differ only in whether a parent, an attach flag or an explicit component is given.
 * Defaults come from DataBindingUtil.getDefaultComponent(), and the layout id passed on is always
 * R.layout.followers_screen.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of followers_screen.
 */
public abstract class FollowersScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchFollowers;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * Receives the four views in slot order from the concrete subclass. The views are fixed for the
   * life of the binding.
   */
  protected FollowersScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView empty, RecyclerView recyclerView, EditText searchFollowers, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.searchFollowers = searchFollowers;
    this.shimmer = shimmer;
  }

  @NonNull
  public static FollowersScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never configured one pass null through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowersScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, typed here
    // as FollowersScreenBinding.
    return ViewDataBinding.<FollowersScreenBinding>inflateInternal(inflater, R.layout.followers_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FollowersScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowersScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<FollowersScreenBinding>inflateInternal(inflater, R.layout.followers_screen, null, false, component);
  }

  @NonNull
  public static FollowersScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowersScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view whose layout is followers_screen. The result is cast to this type.
    return (FollowersScreenBinding)bind(component, view, R.layout.followers_screen);
  }
}
