/*
 * Declares typed handles for the play_anytime_live_question layout, plus the static factories that
 * inflate or bind it. Each public final field is set once in the protected constructor from views
 * a concrete subclass has already looked up, so the fields stay fixed for the binding's lifetime.
 * Two fields, chatSection and factScreen, hold bindings of included layouts rather than views, and
 * the constructor registers them as contained bindings. The view model sits in the protected
 * mViewmodel: the subclass's setViewmodel writes it and getViewmodel reads it back. Every factory
 * ends in ViewDataBinding with the same layout id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PlayAnytimeLiveQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrow1;

  @NonNull
  public final ImageButton bigBookmark;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout chatHouse;

  /**
   * This is a binding of the included chat layout, not a view. Because the constructor registers
   * it as contained, its rebind requests are routed through this binding.
   */
  @NonNull
  public final PlayAnytimeChatBinding chatSection;

  /**
   * A TextSwitcher rather than a TextView, so text changes go through its two child views and any
   * in or out animations set on it. The two score fields work the same way.
   */
  @NonNull
  public final TextSwitcher extraLivesCount;

  @NonNull
  public final LinearLayout extraLivesLayout;

  /**
   * The included fact screen binding, registered as a contained binding just as chatSection is.
   */
  @NonNull
  public final FactScreenBinding factScreen;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton12;

  @NonNull
  public final ImageButton imageButton13;

  @NonNull
  public final TextView learnMoreLabel;

  @NonNull
  public final LottieAnimationView loadingIcon;

  @NonNull
  public final ImageView love;

  @NonNull
  public final LottieAnimationView mainBackground;

  @NonNull
  public final LottieAnimationView mainBackground2;

  @NonNull
  public final TextView network;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircleImageView playerAImage;

  @NonNull
  public final TextSwitcher playerAScore;

  @NonNull
  public final CircleImageView playerBImage;

  @NonNull
  public final TextView playerBName;

  @NonNull
  public final TextSwitcher playerBScore;

  @NonNull
  public final RelativeLayout questionCardStackView;

  @NonNull
  public final CardView relatedNews;

  @NonNull
  public final TextView roundProgress;

  @NonNull
  public final LinearLayout roundToRoundLayout;

  @NonNull
  public final TextView saveLater;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView source;

  @NonNull
  public final CircleImageView sourceImage;

  @NonNull
  public final TextView tapToLearn;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final LinearLayout toastCalculate;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final ImageView toastImage1;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView toastText1;

  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The view arguments
   * arrive in alphabetical field order and are stored as given.
   */
  protected PlayAnytimeLiveQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton arrow1, ImageButton bigBookmark, TextView caption, LinearLayout chatHouse,
      PlayAnytimeChatBinding chatSection, TextSwitcher extraLivesCount,
      LinearLayout extraLivesLayout, FactScreenBinding factScreen, ImageView featuredImage,
      ConstraintLayout headerSection, ImageButton imageButton10, ImageButton imageButton12,
      ImageButton imageButton13, TextView learnMoreLabel, LottieAnimationView loadingIcon,
      ImageView love, LottieAnimationView mainBackground, LottieAnimationView mainBackground2,
      TextView network, View overlay, CircleImageView playerAImage, TextSwitcher playerAScore,
      CircleImageView playerBImage, TextView playerBName, TextSwitcher playerBScore,
      RelativeLayout questionCardStackView, CardView relatedNews, TextView roundProgress,
      LinearLayout roundToRoundLayout, TextView saveLater, View separator, TextView source,
      CircleImageView sourceImage, TextView tapToLearn, LinearLayout toast,
      LinearLayout toastCalculate, ImageView toastImage, ImageView toastImage1,
      TextView toastText, TextView toastText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.bigBookmark = bigBookmark;
    this.caption = caption;
    this.chatHouse = chatHouse;
    this.chatSection = chatSection;
    // This must follow the assignment above, because it registers the child just stored. Without
    // it, the included binding would sit outside this binding's rebind handling.
    setContainedBinding(this.chatSection);
    this.extraLivesCount = extraLivesCount;
    this.extraLivesLayout = extraLivesLayout;
    this.factScreen = factScreen;
    setContainedBinding(this.factScreen);
    this.featuredImage = featuredImage;
    this.headerSection = headerSection;
    this.imageButton10 = imageButton10;
    this.imageButton12 = imageButton12;
    this.imageButton13 = imageButton13;
    this.learnMoreLabel = learnMoreLabel;
    this.loadingIcon = loadingIcon;
    this.love = love;
    this.mainBackground = mainBackground;
    this.mainBackground2 = mainBackground2;
    this.network = network;
    this.overlay = overlay;
    this.playerAImage = playerAImage;
    this.playerAScore = playerAScore;
    this.playerBImage = playerBImage;
    this.playerBName = playerBName;
    this.playerBScore = playerBScore;
    this.questionCardStackView = questionCardStackView;
    this.relatedNews = relatedNews;
    this.roundProgress = roundProgress;
    this.roundToRoundLayout = roundToRoundLayout;
    this.saveLater = saveLater;
    this.separator = separator;
    this.source = source;
    this.sourceImage = sourceImage;
    this.tapToLearn = tapToLearn;
    this.toast = toast;
    this.toastCalculate = toastCalculate;
    this.toastImage = toastImage;
    this.toastImage1 = toastImage1;
    this.toastText = toastText;
    this.toastText1 = toastText1;
  }

  /**
   * Abstract, so each concrete binding decides whether storing the view model changes its dirty
   * state.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component held by DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static PlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root, if given, only
    // supplies layout params.
    return ViewDataBinding.<PlayAnytimeLiveQuestionBinding>inflateInternal(inflater, R.layout.play_anytime_live_question, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<PlayAnytimeLiveQuestionBinding>inflateInternal(inflater, R.layout.play_anytime_live_question, null, false, component);
  }

  /**
   * For a view already inflated from play_anytime_live_question, using the default component.
   */
  public static PlayAnytimeLiveQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeLiveQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, hence the cast to this type.
    return (PlayAnytimeLiveQuestionBinding)bind(component, view, R.layout.play_anytime_live_question);
  }
}
