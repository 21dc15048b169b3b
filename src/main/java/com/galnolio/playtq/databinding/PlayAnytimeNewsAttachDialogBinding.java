/*
 * Gives a typed binding for the play_anytime_news_attach_dialog layout, which exposes no id'd
 * child views and so holds no view fields. The public overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass
 * R.layout.play_anytime_news_attach_dialog to ViewDataBinding to inflate the layout or to bind an
 * existing view.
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
 * Typed handle to the id'd views of play_anytime_news_attach_dialog.
 */
public abstract class PlayAnytimeNewsAttachDialogBinding extends ViewDataBinding {
  /**
   * Forwards the local field count, which the Impl sets to zero, since the dialog layout has
   * nothing observed.
   */
  protected PlayAnytimeNewsAttachDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayAnytimeNewsAttachDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so a component set later in DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeNewsAttachDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the one ViewDataBinding creates for this layout id, cast to this
    // type.
    return ViewDataBinding.<PlayAnytimeNewsAttachDialogBinding>inflateInternal(inflater, R.layout.play_anytime_news_attach_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeNewsAttachDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeNewsAttachDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller owns placing getRoot() into a
    // container.
    return ViewDataBinding.<PlayAnytimeNewsAttachDialogBinding>inflateInternal(inflater, R.layout.play_anytime_news_attach_dialog, null, false, component);
  }

  @NonNull
  public static PlayAnytimeNewsAttachDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeNewsAttachDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast is correct only when the view came from this
    // layout.
    return (PlayAnytimeNewsAttachDialogBinding)bind(component, view, R.layout.play_anytime_news_attach_dialog);
  }
}
