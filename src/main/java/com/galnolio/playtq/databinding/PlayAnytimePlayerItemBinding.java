/*
 * Holds typed references to the three views of the play_anytime_player_item layout: a
 * LinearLayout, a CircleImageView and a TextView. The inflate and bind overloads all pass
 * R.layout.play_anytime_player_item to ViewDataBinding, and PlayAnytimePlayerItemBindingImpl then
 * feeds the located views into the protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PlayAnytimePlayerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout play;

  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  /**
   * Argument order is play, playerImage, playerName, so the subclass must pass views in that order
   * whatever slots they came from.
   */
  protected PlayAnytimePlayerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout play, CircleImageView playerImage, TextView playerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
    this.playerImage = playerImage;
    this.playerName = playerName;
  }

  @NonNull
  public static PlayAnytimePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with attachToRoot false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed item layout and returns the binding for its root.
    return ViewDataBinding.<PlayAnytimePlayerItemBinding>inflateInternal(inflater, R.layout.play_anytime_player_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimePlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimePlayerItemBinding>inflateInternal(inflater, R.layout.play_anytime_player_item, null, false, component);
  }

  public static PlayAnytimePlayerItemBinding bind(@NonNull View view) {
    // For a view already inflated from play_anytime_player_item; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimePlayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows the result to this type.
    return (PlayAnytimePlayerItemBinding)bind(component, view, R.layout.play_anytime_player_item);
  }
}
