/*
 * Declares typed handles for eight views of the play_anytime_main layout, plus the factories that
 * inflate it or bind an existing view. The fields are final and set once from the constructor
 * arguments. With no bindable variable, a concrete subclass only has to supply the views. Every
 * factory ends in ViewDataBinding with R.layout.play_anytime_main.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class PlayAnytimeMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatListFragmentContainerNav;

  @NonNull
  public final LottieAnimationView loadingIcon;

  @NonNull
  public final FragmentContainerView mainHostFragment;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The views arrive in
   * alphabetical field order and are stored as given.
   */
  protected PlayAnytimeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatListFragmentContainerNav, LottieAnimationView loadingIcon,
      FragmentContainerView mainHostFragment, TextView onlineStatusText, LinearLayout toast,
      ImageView toastImage, TextView toastText, KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatListFragmentContainerNav = chatListFragmentContainerNav;
    this.loadingIcon = loadingIcon;
    this.mainHostFragment = mainHostFragment;
    this.onlineStatusText = onlineStatusText;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public static PlayAnytimeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the inflated view. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<PlayAnytimeMainBinding>inflateInternal(inflater, R.layout.play_anytime_main, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached.
    return ViewDataBinding.<PlayAnytimeMainBinding>inflateInternal(inflater, R.layout.play_anytime_main, null, false, component);
  }

  /**
   * For a view already inflated from play_anytime_main.
   */
  public static PlayAnytimeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (PlayAnytimeMainBinding)bind(component, view, R.layout.play_anytime_main);
  }
}
