/*
 * Typed handle for the live_game_main layout. It holds final references to thirteen views and
 * offers static inflate and bind methods that return itself. A subclass fills the fields once in
 * the constructor from the mapped view tree, and the class has no variables or nested bindings.
 * Callers either inflate the layout fresh or bind a view that is already inflated, and both paths
 * go through ViewDataBinding with R.layout.live_game_main.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class LiveGameMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout countdownLayout;

  @NonNull
  public final TextSwitcher extraLivesCount;

  @NonNull
  public final LinearLayout extraLivesLayout;

  @NonNull
  public final TextView factCountdown;

  @NonNull
  public final ImageButton headerLogo;

  @NonNull
  public final LottieAnimationView loadingIcon;

  @NonNull
  public final ImageView love;

  @NonNull
  public final FragmentContainerView mainHostFragment;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final LottieAnimationView plusOneAnim;

  @NonNull
  public final TextSwitcher topScore;

  @NonNull
  public final LinearLayout topScoreLayout;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Parameters come in alphabetical field order. A subclass must pass its mapped views in exactly
   * this order, because pairs share a type (two TextSwitchers, two LinearLayouts, two TextViews,
   * two LottieAnimationViews) and a swap would still compile.
   */
  protected LiveGameMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout countdownLayout, TextSwitcher extraLivesCount, LinearLayout extraLivesLayout,
      TextView factCountdown, ImageButton headerLogo, LottieAnimationView loadingIcon, ImageView love,
      FragmentContainerView mainHostFragment, TextView onlineStatusText,
      LottieAnimationView plusOneAnim, TextSwitcher topScore, LinearLayout topScoreLayout,
      KonfettiView viewKonfetti) {
    // _localFieldCount is the number of observed fields; the implementation in this document
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownLayout = countdownLayout;
    this.extraLivesCount = extraLivesCount;
    this.extraLivesLayout = extraLivesLayout;
    this.factCountdown = factCountdown;
    this.headerLogo = headerLogo;
    this.loadingIcon = loadingIcon;
    this.love = love;
    this.mainHostFragment = mainHostFragment;
    this.onlineStatusText = onlineStatusText;
    this.plusOneAnim = plusOneAnim;
    this.topScore = topScore;
    this.topScoreLayout = topScoreLayout;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public static LiveGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which DataBindingUtil returns as null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates live_game_main with root as the parent for layout params, and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<LiveGameMainBinding>inflateInternal(inflater, R.layout.live_game_main, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from a parent are not applied and nothing is attached, so the
    // caller adds getRoot() to a container itself.
    return ViewDataBinding.<LiveGameMainBinding>inflateInternal(inflater, R.layout.live_game_main, null, false, component);
  }

  public static LiveGameMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGameMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the binding found for live_game_main
    // is of this type.
    return (LiveGameMainBinding)bind(component, view, R.layout.live_game_main);
  }
}
