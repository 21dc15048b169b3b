/*
 * Gives a typed binding for the play_anytime_new_game_app_bar layout, which has no id'd child
 * views, so the class holds no view fields. Each non-deprecated entry point adds
 * DataBindingUtil.getDefaultComponent() and hands off to a deprecated overload. That overload
 * passes R.layout.play_anytime_new_game_app_bar to ViewDataBinding, which either inflates the
 * layout or wraps an existing view.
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
 * Typed handle to the id'd views of play_anytime_new_game_app_bar.
 */
public abstract class PlayAnytimeNewGameAppBarBinding extends ViewDataBinding {
  /**
   * The local field count is chosen by the subclass so ViewDataBinding can size its tracking of
   * observed fields; the Impl passes zero.
   */
  protected PlayAnytimeNewGameAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayAnytimeNewGameAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot true the inflated tree is
    // added to root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeNewGameAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it, cast to this
    // type.
    return ViewDataBinding.<PlayAnytimeNewGameAppBarBinding>inflateInternal(inflater, R.layout.play_anytime_new_game_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeNewGameAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeNewGameAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<PlayAnytimeNewGameAppBarBinding>inflateInternal(inflater, R.layout.play_anytime_new_game_app_bar, null, false, component);
  }

  @NonNull
  public static PlayAnytimeNewGameAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeNewGameAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast holds only
    // when the view's layout is this one.
    return (PlayAnytimeNewGameAppBarBinding)bind(component, view, R.layout.play_anytime_new_game_app_bar);
  }
}
