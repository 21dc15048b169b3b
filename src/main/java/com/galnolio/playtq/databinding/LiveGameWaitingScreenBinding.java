/*
 * Typed handle for the live_game_waiting_screen layout. It holds twenty-one final fields, twenty
 * views plus the nested LiveGameChatBinding, and offers static inflate and bind methods that
 * return itself. A subclass fills every field once in the constructor from the mapped view tree.
 * The chat binding is registered as contained, so its rebinds are tied to this outer binding. Both
 * the inflate path and the bind path use R.layout.live_game_waiting_screen.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomRelativeLayout;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public abstract class LiveGameWaitingScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView alteCashPrizeDesc;

  @NonNull
  public final TextView alteCountdownTime;

  @NonNull
  public final RelativeLayout alteCounterLayout;

  @NonNull
  public final TextView cashPrizeText;

  /**
   * A binding rather than a view: it wraps the included chat layout, and its own fields reach the
   * chat views.
   */
  @NonNull
  public final LiveGameChatBinding chatSection;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final ImageView embedMediaImageView;

  /**
   * Video widget from the ExoMedia library, typed as such so callers can use its playback methods
   * directly.
   */
  @NonNull
  public final VideoView embedMediaVideoView;

  @NonNull
  public final WebView embedWebView;

  @NonNull
  public final TextView join;

  @NonNull
  public final ConstraintLayout joinGameLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final LottieAnimationView mainBackground;

  @NonNull
  public final ImageButton muteBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tapToBuy;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  /**
   * The implementation fills this from slot 0, which is the layout's root view.
   */
  @NonNull
  public final CustomRelativeLayout waiting;

  /**
   * Parameters come in alphabetical field order. Most are TextViews, LinearLayouts or ImageViews,
   * so passing two of the same type in the wrong order would compile and silently mix up the
   * fields.
   */
  protected LiveGameWaitingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alteCashPrizeDesc, TextView alteCountdownTime, RelativeLayout alteCounterLayout,
      TextView cashPrizeText, LiveGameChatBinding chatSection, LinearLayout countdownLayout,
      TextView countdownTime, ImageView embedMediaImageView, VideoView embedMediaVideoView,
      WebView embedWebView, TextView join, ConstraintLayout joinGameLayout, TextView label,
      LottieAnimationView mainBackground, ImageButton muteBtn, ProgressBar progressBar,
      TextView tapToBuy, LinearLayout toast, ImageView toastImage, TextView toastText,
      CustomRelativeLayout waiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alteCashPrizeDesc = alteCashPrizeDesc;
    this.alteCountdownTime = alteCountdownTime;
    this.alteCounterLayout = alteCounterLayout;
    this.cashPrizeText = cashPrizeText;
    this.chatSection = chatSection;
    // Must follow the assignment above, since it reads this.chatSection. It links the chat binding
    // to this one as its container, so a rebind the chat binding requests is routed to this outer
    // binding.
    setContainedBinding(this.chatSection);
    this.countdownLayout = countdownLayout;
    this.countdownTime = countdownTime;
    this.embedMediaImageView = embedMediaImageView;
    this.embedMediaVideoView = embedMediaVideoView;
    this.embedWebView = embedWebView;
    this.join = join;
    this.joinGameLayout = joinGameLayout;
    this.label = label;
    this.mainBackground = mainBackground;
    this.muteBtn = muteBtn;
    this.progressBar = progressBar;
    this.tapToBuy = tapToBuy;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.waiting = waiting;
  }

  @NonNull
  public static LiveGameWaitingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameWaitingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveGameWaitingScreenBinding>inflateInternal(inflater, R.layout.live_game_waiting_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGameWaitingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameWaitingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params are not applied and nothing is attached; the caller adds
    // getRoot() itself.
    return ViewDataBinding.<LiveGameWaitingScreenBinding>inflateInternal(inflater, R.layout.live_game_waiting_screen, null, false, component);
  }

  public static LiveGameWaitingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGameWaitingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the binding found for
    // live_game_waiting_screen is of this type.
    return (LiveGameWaitingScreenBinding)bind(component, view, R.layout.live_game_waiting_screen);
  }
}
