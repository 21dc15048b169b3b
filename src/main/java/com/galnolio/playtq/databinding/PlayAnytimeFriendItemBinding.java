/*
 * Declares the abstract binding for the play_anytime_friend_item layout. It exposes two text
 * views, a constraint Group and a circular image as final fields. It declares no layout variables,
 * so callers inflate or bind it and then fill the views directly. The concrete subclass looks the
 * views up and passes them into the protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class PlayAnytimeFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView challenge;

  @NonNull
  public final TextView name;

  @NonNull
  public final Group showProfile;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Stores the four views supplied by the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected PlayAnytimeFriendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView challenge, TextView name, Group showProfile,
      CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challenge = challenge;
    this.name = name;
    this.showProfile = showProfile;
    this.userImage = userImage;
  }

  /**
   * Inflates with DataBindingUtil's default component; root only provides layout parameters unless
   * attachToRoot is true.
   */
  @NonNull
  public static PlayAnytimeFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeFriendItemBinding>inflateInternal(inflater, R.layout.play_anytime_friend_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static PlayAnytimeFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeFriendItemBinding>inflateInternal(inflater, R.layout.play_anytime_friend_item, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from play_anytime_friend_item, instead of inflating a
   * new one.
   */
  public static PlayAnytimeFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlayAnytimeFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can resolve the subclass; the cast narrows the base
    // type it returns.
    return (PlayAnytimeFriendItemBinding)bind(component, view, R.layout.play_anytime_friend_item);
  }
}
