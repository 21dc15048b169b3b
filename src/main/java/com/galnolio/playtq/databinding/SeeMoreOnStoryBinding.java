/*
 * Gives typed access to the three views of the see_more_on_story layout: a close ImageButton, a
 * refresh ProgressBar and a WebView. The static inflate and bind methods pass the layout resource
 * id to ViewDataBinding, which builds or finds the view tree and returns the concrete subclass.
 * Callers then reach the views through public final fields, which the constructor sets once.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class SeeMoreOnStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ProgressBar refreshProgressBar;

  @NonNull
  public final WebView seeMoreWebView;

  /**
   * Only subclasses call this, passing views already pulled from the inflated tree.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected SeeMoreOnStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, ProgressBar refreshProgressBar, WebView seeMoreWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.refreshProgressBar = refreshProgressBar;
    this.seeMoreWebView = seeMoreWebView;
  }

  @NonNull
  public static SeeMoreOnStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeMoreOnStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<SeeMoreOnStoryBinding>inflateInternal(inflater, R.layout.see_more_on_story, root, attachToRoot, component);
  }

  @NonNull
  public static SeeMoreOnStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with no parent, so the returned tree gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeMoreOnStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<SeeMoreOnStoryBinding>inflateInternal(inflater, R.layout.see_more_on_story, null, false, component);
  }

  public static SeeMoreOnStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeMoreOnStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated see_more_on_story tree. The cast relies on the
    // binding that ViewDataBinding resolves for that layout id.
    return (SeeMoreOnStoryBinding)bind(component, view, R.layout.see_more_on_story);
  }
}
