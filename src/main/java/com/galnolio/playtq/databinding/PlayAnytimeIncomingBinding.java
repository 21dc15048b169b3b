/*
 * Declares the abstract binding for the play_anytime_incoming layout. It exposes three
 * LottieAnimationView fields, two text views, a RelativeLayout and a circular player image, plus a
 * bindable PlayAnytimeViewModel slot. Instances come from the static inflate or bind methods,
 * which pass the layout resource to ViewDataBinding so it can build the concrete subclass. That
 * subclass supplies the views through the protected constructor and implements setViewmodel, while
 * getViewmodel reads the shared protected field.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class PlayAnytimeIncomingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView answer;

  @NonNull
  public final TextView incomingDesc;

  @NonNull
  public final LottieAnimationView mainBackground;

  @NonNull
  public final RelativeLayout playerADetail;

  @NonNull
  public final CircleImageView playerAImage;

  @NonNull
  public final LottieAnimationView ring;

  @NonNull
  public final TextView textView24;

  /**
   * Stores the view model given to setViewmodel; it stays null until a subclass assigns it.
   */
  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Only assigns the views it receives; the subclass must pass them in this parameter order.
   */
  protected PlayAnytimeIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView answer, TextView incomingDesc, LottieAnimationView mainBackground,
      RelativeLayout playerADetail, CircleImageView playerAImage, LottieAnimationView ring,
      TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.incomingDesc = incomingDesc;
    this.mainBackground = mainBackground;
    this.playerADetail = playerADetail;
    this.playerAImage = playerAImage;
    this.ring = ring;
    this.textView24 = textView24;
  }

  /**
   * Each concrete subclass decides how to store the view model and whether to schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the inflated view is not added to
   * root.
   */
  @NonNull
  public static PlayAnytimeIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.play_anytime_incoming through ViewDataBinding and returns the typed
    // binding. It is deprecated because the component is passed as Object.
    return ViewDataBinding.<PlayAnytimeIncomingBinding>inflateInternal(inflater, R.layout.play_anytime_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeIncomingBinding>inflateInternal(inflater, R.layout.play_anytime_incoming, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated; the view must come from
   * play_anytime_incoming.
   */
  public static PlayAnytimeIncomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlayAnytimeIncomingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id for subclass lookup and casts the base binding it returns to this type.
    return (PlayAnytimeIncomingBinding)bind(component, view, R.layout.play_anytime_incoming);
  }
}
