/*
 * Gives typed access to the views of the onboarding_play_anytime_initiate layout and holds the
 * PlayAnytimeViewModel bound to it. The static inflate and bind methods pass that layout resource
 * to ViewDataBinding, which builds the concrete subclass. That subclass's constructor hands each
 * found view to this class's constructor, which stores it in a final field. The view model is
 * written only through the abstract setViewmodel and read back through getViewmodel.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OnboardingPlayAnytimeInitiateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView callingButton;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView getReady;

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
  public final CircleImageView playerAImage;

  @NonNull
  public final TextView playerB;

  @NonNull
  public final CircleImageView playerBImage;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout, not only to one widget.
   */
  @NonNull
  public final Group ready;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView timer;

  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Passes the binding component, the layout root and the count of observed fields on to
   * ViewDataBinding, then takes one view per field in declaration order. Several parameters share
   * a type, such as the four LottieAnimationViews and the eight TextViews, so views passed in the
   * wrong order would still compile and end up in the wrong fields.
   */
  protected OnboardingPlayAnytimeInitiateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView callingButton, TextView challengeStatus,
      ImageButton close, TextView getReady, LottieAnimationView giftBox, ImageButton imageButton11,
      Button inviteFriend, TextView inviteFriendPlain, LottieAnimationView lookingForChallenger,
      LottieAnimationView mainBackground, TextView playerA, CircleImageView playerAImage,
      TextView playerB, CircleImageView playerBImage, Group ready, TextView status,
      TextView textView24, TextView textView27, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callingButton = callingButton;
    this.challengeStatus = challengeStatus;
    this.close = close;
    this.getReady = getReady;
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
    this.textView27 = textView27;
    this.timer = timer;
  }

  /**
   * The subclass implements this, and it is the only writer of mViewmodel; until it is called,
   * getViewmodel returns null.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, including null, with no check and no copy.
   */
  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the library's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static OnboardingPlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnboardingPlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPlayAnytimeInitiateBinding>inflateInternal(inflater, R.layout.onboarding_play_anytime_initiate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned binding's root is detached and
   * gets no parent layout parameters until the caller adds it to a hierarchy.
   */
  @NonNull
  public static OnboardingPlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnboardingPlayAnytimeInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingPlayAnytimeInitiateBinding>inflateInternal(inflater, R.layout.onboarding_play_anytime_initiate, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component; use it when the layout
   * was inflated without going through this class.
   */
  public static OnboardingPlayAnytimeInitiateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OnboardingPlayAnytimeInitiateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated onboarding_play_anytime_initiate
    // layout, because ViewDataBinding picks the binding class from that layout id.
    return (OnboardingPlayAnytimeInitiateBinding)bind(component, view, R.layout.onboarding_play_anytime_initiate);
  }
}
