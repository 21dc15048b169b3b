/*
 * Holds typed references to the views of the play_anytime_player_item_random layout, with the same
 * three fields and field types as PlayAnytimePlayerItemBinding. The inflate and bind overloads
 * pass R.layout.play_anytime_player_item_random to ViewDataBinding, and
 * PlayAnytimePlayerItemRandomBindingImpl then supplies the located views to the protected
 * constructor.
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

public abstract class PlayAnytimePlayerItemRandomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout play;

  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  /**
   * Views must arrive as play, playerImage, playerName; the subclass reorders its slots to match
   * this.
   */
  protected PlayAnytimePlayerItemRandomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout play, CircleImageView playerImage, TextView playerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
    this.playerImage = playerImage;
    this.playerName = playerName;
  }

  @NonNull
  public static PlayAnytimePlayerItemRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with attachToRoot false the parent only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimePlayerItemRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates play_anytime_player_item_random, not the plain player item layout, and returns its
    // binding.
    return ViewDataBinding.<PlayAnytimePlayerItemRandomBinding>inflateInternal(inflater, R.layout.play_anytime_player_item_random, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimePlayerItemRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimePlayerItemRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimePlayerItemRandomBinding>inflateInternal(inflater, R.layout.play_anytime_player_item_random, null, false, component);
  }

  public static PlayAnytimePlayerItemRandomBinding bind(@NonNull View view) {
    // For a view already inflated from play_anytime_player_item_random.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimePlayerItemRandomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id here differs from PlayAnytimePlayerItemBinding's, so each class is bound to
    // its own layout.
    return (PlayAnytimePlayerItemRandomBinding)bind(component, view, R.layout.play_anytime_player_item_random);
  }
}
