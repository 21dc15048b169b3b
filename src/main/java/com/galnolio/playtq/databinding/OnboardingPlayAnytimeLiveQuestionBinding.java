/*
 * Gives typed access to the 34 identified views of the onboarding_play_anytime_live_question
 * layout and holds the PlayAnytimeViewModel bound to it. The static inflate and bind methods pass
 * that layout resource to ViewDataBinding, which builds the concrete subclass. That subclass's
 * constructor hands each found view to this class's constructor, which stores it in a final field.
 * Three of the fields are TextSwitchers, so score and count text is changed through the switcher
 * rather than through a child TextView. The view model is written through the abstract
 * setViewmodel and read through getViewmodel.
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

public abstract class OnboardingPlayAnytimeLiveQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrow1;

  @NonNull
  public final ImageButton bigBookmark;

  @NonNull
  public final TextView caption;

  /**
   * A TextSwitcher holds two TextViews and swaps between them on setText, running any in and out
   * animations it has. Callers update the count through it, not through either child.
   */
  @NonNull
  public final TextSwitcher extraLivesCount;

  @NonNull
  public final LinearLayout extraLivesLayout;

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

  /**
   * Typed only as View, so anything beyond View methods such as visibility or click listeners
   * needs a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final CircleImageView playerAImage;

  /**
   * Another TextSwitcher, so score changes go through setText or setCurrentText on the switcher.
   */
  @NonNull
  public final TextSwitcher playerAScore;

  @NonNull
  public final CircleImageView playerBImage;

  @NonNull
  public final TextView playerBName;

  /**
   * Same TextSwitcher handling as playerAScore.
   */
  @NonNull
  public final TextSwitcher playerBScore;

  @NonNull
  public final RelativeLayout questionCardStackView;

  /**
   * An androidx CardView, the card container from the cardview library.
   */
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

  /**
   * A LinearLayout in this layout, not an android.widget.Toast, so it is shown and hidden like any
   * other view.
   */
  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Passes the binding component, the root and the count of observed fields on to ViewDataBinding,
   * then takes 34 views in field order. Many parameters share a type, such as mainBackground and
   * mainBackground2 next to each other, so a swapped argument would still compile and end up in
   * the wrong field.
   */
  protected OnboardingPlayAnytimeLiveQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrow1, ImageButton bigBookmark, TextView caption,
      TextSwitcher extraLivesCount, LinearLayout extraLivesLayout, ImageView featuredImage,
      ConstraintLayout headerSection, ImageButton imageButton10, ImageButton imageButton12,
      ImageButton imageButton13, TextView learnMoreLabel, LottieAnimationView loadingIcon,
      ImageView love, LottieAnimationView mainBackground, LottieAnimationView mainBackground2,
      TextView network, View overlay, CircleImageView playerAImage, TextSwitcher playerAScore,
      CircleImageView playerBImage, TextView playerBName, TextSwitcher playerBScore,
      RelativeLayout questionCardStackView, CardView relatedNews, TextView roundProgress,
      LinearLayout roundToRoundLayout, TextView saveLater, View separator, TextView source,
      CircleImageView sourceImage, TextView tapToLearn, LinearLayout toast, ImageView toastImage,
      TextView toastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.bigBookmark = bigBookmark;
    this.caption = caption;
    this.extraLivesCount = extraLivesCount;
    this.extraLivesLayout = extraLivesLayout;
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
    this.toastImage = toastImage;
    this.toastText = toastText;
  }

  /**
   * The subclass implements this and is the only writer of mViewmodel; until it is called,
   * getViewmodel returns null.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the library's default component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static OnboardingPlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnboardingPlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPlayAnytimeLiveQuestionBinding>inflateInternal(inflater, R.layout.onboarding_play_anytime_live_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static OnboardingPlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnboardingPlayAnytimeLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingPlayAnytimeLiveQuestionBinding>inflateInternal(inflater, R.layout.onboarding_play_anytime_live_question, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static OnboardingPlayAnytimeLiveQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OnboardingPlayAnytimeLiveQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated
    // onboarding_play_anytime_live_question layout, because the binding class is picked from that
    // layout id.
    return (OnboardingPlayAnytimeLiveQuestionBinding)bind(component, view, R.layout.onboarding_play_anytime_live_question);
  }
}
