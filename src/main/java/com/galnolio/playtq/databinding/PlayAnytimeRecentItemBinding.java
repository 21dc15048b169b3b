/*
 * Declares five typed view handles: three TextViews, an ImageButton and a CircleImageView. Static
 * factories either inflate the play_anytime_recent_item layout or bind a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil's default component, so they differ only in
 * how the parent is handled.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class PlayAnytimeRecentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView challenge;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final CircleImageView userImage;

  /**
   * A subclass supplies each view already cast from its slot array. The fields are final, so they
   * cannot be reassigned after construction.
   */
  protected PlayAnytimeRecentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView challenge, ImageButton icon, TextView name, TextView timestamp,
      CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challenge = challenge;
    this.icon = icon;
    this.name = name;
    this.timestamp = timestamp;
    this.userImage = userImage;
  }

  /**
   * When attachToRoot is true the inflated root is added to the given parent. When it is false,
   * the parent only supplies layout parameters.
   */
  @NonNull
  public static PlayAnytimeRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeRecentItemBinding>inflateInternal(inflater, R.layout.play_anytime_recent_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is never attached and gets no container layout
   * parameters.
   */
  @NonNull
  public static PlayAnytimeRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeRecentItemBinding>inflateInternal(inflater, R.layout.play_anytime_recent_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from play_anytime_recent_item. The cast in the deprecated
   * overload relies on the view coming from that layout.
   */
  public static PlayAnytimeRecentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeRecentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayAnytimeRecentItemBinding)bind(component, view, R.layout.play_anytime_recent_item);
  }
}
