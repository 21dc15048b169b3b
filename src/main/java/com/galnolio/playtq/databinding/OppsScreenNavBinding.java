/*
 * Exposes the views of the opps_screen_nav layout as final, typed fields. The layout holds a card
 * with score readouts, two top-score rows with dividers, an animation view and a quit control. The
 * inflate overloads create the views from the layout resource, and the bind overloads wrap a root
 * that already exists. Each entry point resolves to a concrete subclass built by ViewDataBinding's
 * helpers, and that subclass supplies every view through the protected constructor. The overloads
 * without a component argument add DataBindingUtil's default component, then follow the same path
 * as the deprecated overloads.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

/**
 * Only a subclass can construct this type, because it must first collect the views from the
 * inflated tree.
 */
public abstract class OppsScreenNavBinding extends ViewDataBinding {
  /**
   * TextSwitcher, so text set through it can change with the switcher's in and out animations
   * rather than a plain swap.
   */
  @NonNull
  public final TextSwitcher challengeRecipientTopScore;

  @NonNull
  public final TextView challengeRecipientUserName;

  @NonNull
  public final LinearLayout challengeTopScoreLayout;

  @NonNull
  public final View challengeTopScoreLayoutDivider;

  /**
   * Lottie animation view; playback is controlled through this field.
   */
  @NonNull
  public final LottieAnimationView continueWithExtraLifeAuto;

  @NonNull
  public final TextView currentScore;

  @NonNull
  public final TextSwitcher oopsTopScore;

  @NonNull
  public final View oopsTopScoreDivider;

  @NonNull
  public final LinearLayout oopsTopScoreLayout;

  /**
   * CardView that contains the score and choice views of this layout.
   */
  @NonNull
  public final CardView oopsView;

  @NonNull
  public final Button oopsYouTopScore;

  @NonNull
  public final TextView quitButton;

  @NonNull
  public final TextView wrongAnswerTextDescription;

  @NonNull
  public final TextView youHaveExtraLive;

  /**
   * Stores the views in parameter order; _localFieldCount, the number of observable fields, is
   * passed straight to the superclass.
   */
  protected OppsScreenNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextSwitcher challengeRecipientTopScore, TextView challengeRecipientUserName,
      LinearLayout challengeTopScoreLayout, View challengeTopScoreLayoutDivider,
      LottieAnimationView continueWithExtraLifeAuto, TextView currentScore,
      TextSwitcher oopsTopScore, View oopsTopScoreDivider, LinearLayout oopsTopScoreLayout,
      CardView oopsView, Button oopsYouTopScore, TextView quitButton,
      TextView wrongAnswerTextDescription, TextView youHaveExtraLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeRecipientTopScore = challengeRecipientTopScore;
    this.challengeRecipientUserName = challengeRecipientUserName;
    this.challengeTopScoreLayout = challengeTopScoreLayout;
    this.challengeTopScoreLayoutDivider = challengeTopScoreLayoutDivider;
    this.continueWithExtraLifeAuto = continueWithExtraLifeAuto;
    this.currentScore = currentScore;
    this.oopsTopScore = oopsTopScore;
    this.oopsTopScoreDivider = oopsTopScoreDivider;
    this.oopsTopScoreLayout = oopsTopScoreLayout;
    this.oopsView = oopsView;
    this.oopsYouTopScore = oopsYouTopScore;
    this.quitButton = quitButton;
    this.wrongAnswerTextDescription = wrongAnswerTextDescription;
    this.youHaveExtraLive = youHaveExtraLive;
  }

  /**
   * Passing a parent supplies layout parameters; attachToRoot decides whether the inflated root is
   * also added to it.
   */
  @NonNull
  public static OppsScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static OppsScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with the opps_screen_nav resource id; the component
    // may be null.
    return ViewDataBinding.<OppsScreenNavBinding>inflateInternal(inflater, R.layout.opps_screen_nav, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is returned detached and has no parent-based layout
   * parameters.
   */
  @NonNull
  public static OppsScreenNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static OppsScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OppsScreenNavBinding>inflateInternal(inflater, R.layout.opps_screen_nav, null, false, component);
  }

  /**
   * For a view already inflated from opps_screen_nav; the view must be that layout's root.
   */
  @NonNull
  public static OppsScreenNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static OppsScreenNavBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of the base bind for this layout id to this type.
    return (OppsScreenNavBinding)bind(component, view, R.layout.opps_screen_nav);
  }
}
