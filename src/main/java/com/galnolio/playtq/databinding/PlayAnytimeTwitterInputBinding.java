/*
 * Gives a typed binding for the play_anytime_twitter_input layout, exposing four id'd views plus
 * shareAfterGame. shareAfterGame is a nested binding for an included layout rather than a plain
 * view. All five fields are final and set once by the Impl's constructor from mapped slots. The
 * component-free overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of play_anytime_twitter_input.
 */
public abstract class PlayAnytimeTwitterInputBinding extends ViewDataBinding {
  /**
   * Slot 2 of the mapped views; the fields that follow come from slots 3, 4, 1 and 5 in
   * declaration order.
   */
  @NonNull
  public final Button challenge;

  @NonNull
  public final ImageButton closeOnMore;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View overlay;

  /**
   * A whole binding, not a view; the Impl wires it as a contained binding, so invalidation,
   * pending checks, lifecycle owner and rebinds are forwarded to it.
   */
  @NonNull
  public final PlayAnytimeEndOfGameShareBinding shareAfterGame;

  @NonNull
  public final EditText twitterUsername;

  /**
   * Parameter order is challenge, closeOnMore, overlay, shareAfterGame, twitterUsername; the
   * Impl's casts must follow the same order.
   */
  protected PlayAnytimeTwitterInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Button challenge, ImageButton closeOnMore, View overlay, PlayAnytimeEndOfGameShareBinding shareAfterGame, EditText twitterUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challenge = challenge;
    this.closeOnMore = closeOnMore;
    this.overlay = overlay;
    this.shareAfterGame = shareAfterGame;
    this.twitterUsername = twitterUsername;
  }

  @NonNull
  public static PlayAnytimeTwitterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeTwitterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.play_anytime_twitter_input, including its nested share layout, and casts
    // the resulting binding.
    return ViewDataBinding.<PlayAnytimeTwitterInputBinding>inflateInternal(inflater, R.layout.play_anytime_twitter_input, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeTwitterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeTwitterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, leaving the caller to add getRoot() to a container.
    return ViewDataBinding.<PlayAnytimeTwitterInputBinding>inflateInternal(inflater, R.layout.play_anytime_twitter_input, null, false, component);
  }

  @NonNull
  public static PlayAnytimeTwitterInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeTwitterInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the cast holds only if the tree came from this layout.
    return (PlayAnytimeTwitterInputBinding)bind(component, view, R.layout.play_anytime_twitter_input);
  }
}
