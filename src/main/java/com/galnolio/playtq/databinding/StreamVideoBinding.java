/*
 * Gives typed access to the two views of the stream_video layout: a publish Button and a
 * SurfaceView. The inflate overloads create the tree from R.layout.stream_video, and bind wraps an
 * existing one. Both return a StreamVideoBinding whose fields are fixed at construction.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class StreamVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button publishButton;

  /**
   * The SurfaceView's drawing surface is created and destroyed separately from this binding, so
   * callers track it through the view's SurfaceHolder.
   */
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Parameters are in alphabetical field order, Button first and then SurfaceView.
   */
  protected StreamVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button publishButton, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = publishButton;
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static StreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the tree only if attachToRoot is true.
    return ViewDataBinding.<StreamVideoBinding>inflateInternal(inflater, R.layout.stream_video, root, attachToRoot, component);
  }

  @NonNull
  public static StreamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree whose root the caller must add to a container.
    return ViewDataBinding.<StreamVideoBinding>inflateInternal(inflater, R.layout.stream_video, null, false, component);
  }

  public static StreamVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a stream_video tree for the cast to this type to succeed.
    return (StreamVideoBinding)bind(component, view, R.layout.stream_video);
  }
}
