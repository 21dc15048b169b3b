/*
 * Gives default_game_screen_nav a binding type with no view fields, since only the root is mapped;
 * callers obtain it through inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand
 * R.layout.default_game_screen_nav to inflateInternal or bind.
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
 * Typed handle to the id'd views of default_game_screen_nav.
 */
public abstract class DefaultGameScreenNavBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no views to store.
   */
  protected DefaultGameScreenNavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DefaultGameScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultGameScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultGameScreenNavBinding>inflateInternal(inflater, R.layout.default_game_screen_nav, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultGameScreenNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultGameScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DefaultGameScreenNavBinding>inflateInternal(inflater, R.layout.default_game_screen_nav, null, false, component);
  }

  @NonNull
  public static DefaultGameScreenNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultGameScreenNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and reuses the binding stored on it when
    // there is one.
    return (DefaultGameScreenNavBinding)bind(component, view, R.layout.default_game_screen_nav);
  }
}
