/*
 * Holds typed references to every view of the play_anytime_initiate layout and offers the static
 * ways to get a binding for it. All inflate overloads end in inflateInternal with that layout id,
 * and both bind overloads end in ViewDataBinding.bind. Each uses the default DataBindingComponent
 * when the caller passes none. A concrete subclass supplies the views through the protected
 * constructor and implements setViewmodel. The view model sits in a protected bindable field that
 * getViewmodel reads back.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which return the
 * concrete subclass picked for this layout id.
 */
public abstract class PlayAnytimeInitiateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView callingButton;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LottieAnimationView giftBox;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final Button inviteFriend;

  @NonNull
  public final TextView inviteFriendPlain;

  @NonNull
  public final LottieAnimationView lookingForChallenger;

  @NonNull
  public final LottieAnimationView mainBackground;

  @NonNull
  public final TextView playerA;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView playerAImage;

  @NonNull
  public final TextView playerB;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView playerBImage;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group ready;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  /**
   * Null until setViewmodel stores a value. Marked bindable so the layout's expressions may refer
   * to it.
   */
  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Each view argument goes straight into its final field, so the caller must pass the views in
   * exactly this parameter order.
   */
  protected PlayAnytimeInitiateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView callingButton, TextView challengeStatus, ImageButton close,
      LottieAnimationView giftBox, ImageButton imageButton11, Button inviteFriend,
      TextView inviteFriendPlain, LottieAnimationView lookingForChallenger,
      LottieAnimationView mainBackground, TextView playerA,
      de.hdodenhof.circleimageview.CircleImageView playerAImage, TextView playerB,
      de.hdodenhof.circleimageview.CircleImageView playerBImage, Group ready, TextView status,
      TextView textView24, TextView textView26, TextView textView27, TextView timer,
      LinearLayout toast, ImageView toastImage, TextView toastText) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.callingButton = callingButton;
    this.challengeStatus = challengeStatus;
    this.close = close;
    this.giftBox = giftBox;
    this.imageButton11 = imageButton11;
    this.inviteFriend = inviteFriend;
    this.inviteFriendPlain = inviteFriendPlain;
    this.lookingForChallenger = lookingForChallenger;
    this.mainBackground = mainBackground;
    this.playerA = playerA;
    this.playerAImage = playerAImage;
    this.playerB = playerB;
    this.playerBImage = playerBImage;
    this.ready = ready;
    this.status = status;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.timer = timer;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the view model also
   * triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    // Returns null if setViewmodel has not been called or was given null.
    return mViewmodel;
  }

  @NonNull
  public static PlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, so the layout is inflated with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.play_anytime_initiate and returns the binding for its
    // root, cast to this type.
    return ViewDataBinding.<PlayAnytimeInitiateBinding>inflateInternal(inflater, R.layout.play_anytime_initiate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach give a detached view hierarchy that the caller must add to
    // a parent itself.
    return ViewDataBinding.<PlayAnytimeInitiateBinding>inflateInternal(inflater, R.layout.play_anytime_initiate, null, false, component);
  }

  public static PlayAnytimeInitiateBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeInitiateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding returned for R.layout.play_anytime_initiate being this type.
    return (PlayAnytimeInitiateBinding)bind(component, view, R.layout.play_anytime_initiate);
  }
}
