/*
 * Exposes the 41 child views of the onboarding_end_of_game layout as final fields, holds a
 * PlayAnytimeViewModel reference, and offers static factories that inflate the layout or bind an
 * existing view from it. The views span 21 TextViews, five LottieAnimationViews, four
 * ImageButtons, three CircleImageViews, two constraint-layout Groups, two plain Views, and one
 * each of Button, ImageView, CardView and ConstraintLayout. The factories without a component
 * argument use DataBindingUtil's default component and forward to the deprecated variants that
 * pass R.layout.onboarding_end_of_game to ViewDataBinding. Storing the model is left to the
 * concrete subclass through the abstract setter, while getViewmodel reads the shared protected
 * field.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OnboardingEndOfGameBinding extends ViewDataBinding {
  /**
   * Comes first in the constructor because uppercase names sort before lowercase ones in the
   * alphabetical parameter order.
   */
  @NonNull
  public final LottieAnimationView QP;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Button claimPrize;

  @NonNull
  public final TextView coinPrize;

  @NonNull
  public final LottieAnimationView coinReward;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final ImageButton efizy;

  @NonNull
  public final ImageView featuredImage;

  /**
   * flash and overlay are typed as plain View, so only generic View operations such as visibility,
   * alpha or background are available without a cast.
   */
  @NonNull
  public final View flash;

  @NonNull
  public final TextView gameWonLabel;

  @NonNull
  public final LottieAnimationView giftBox;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton14;

  /**
   * intro and learnMore are constraint-layout Group helpers; setting a Group's visibility applies
   * it to each view it references in the layout.
   */
  @NonNull
  public final Group intro;

  @NonNull
  public final TextView introducing;

  /**
   * A nested ConstraintLayout, separate from the layout's root, which the subclass keeps in its
   * own private field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Group learnMore;

  @NonNull
  public final TextView learnMoreFrom;

  @NonNull
  public final TextView levelUpLabel;

  @NonNull
  public final LottieAnimationView levelUpPrize;

  @NonNull
  public final ImageButton livesWon;

  @NonNull
  public final TextView livesWonValue;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView playerA;

  /**
   * CircleImageView, like sourceImage and playerBImage, is an ImageView from the de.hdodenhof
   * library that draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView playerAImage;

  @NonNull
  public final TextView playerAScore;

  @NonNull
  public final TextView playerATime;

  @NonNull
  public final TextView playerB;

  @NonNull
  public final CircleImageView playerBImage;

  @NonNull
  public final TextView playerBScore;

  @NonNull
  public final TextView playerBTime;

  @NonNull
  public final TextView qpGained;

  @NonNull
  public final CardView relatedNews;

  @NonNull
  public final TextView rematch;

  @NonNull
  public final TextView saveForLaterLabel;

  @NonNull
  public final TextView source;

  @NonNull
  public final CircleImageView sourceImage;

  @NonNull
  public final LottieAnimationView trophy;

  @NonNull
  public final TextView useCoin;

  @NonNull
  public final TextView viewAll;

  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Parameters follow alphabetical order of the field names, not layout order, so the subclass
   * must pass each view under its matching name.
   */
  protected OnboardingEndOfGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView QP, TextView caption, Button claimPrize, TextView coinPrize,
      LottieAnimationView coinReward, TextView coins, TextView currentLevel, ImageButton efizy,
      ImageView featuredImage, View flash, TextView gameWonLabel, LottieAnimationView giftBox,
      ImageButton imageButton10, ImageButton imageButton14, Group intro, TextView introducing,
      ConstraintLayout layout, Group learnMore, TextView learnMoreFrom, TextView levelUpLabel,
      LottieAnimationView levelUpPrize, ImageButton livesWon, TextView livesWonValue, View overlay,
      TextView playerA, CircleImageView playerAImage, TextView playerAScore, TextView playerATime,
      TextView playerB, CircleImageView playerBImage, TextView playerBScore, TextView playerBTime,
      TextView qpGained, CardView relatedNews, TextView rematch, TextView saveForLaterLabel,
      TextView source, CircleImageView sourceImage, LottieAnimationView trophy, TextView useCoin,
      TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QP = QP;
    this.caption = caption;
    this.claimPrize = claimPrize;
    this.coinPrize = coinPrize;
    this.coinReward = coinReward;
    this.coins = coins;
    this.currentLevel = currentLevel;
    this.efizy = efizy;
    this.featuredImage = featuredImage;
    this.flash = flash;
    this.gameWonLabel = gameWonLabel;
    this.giftBox = giftBox;
    this.imageButton10 = imageButton10;
    this.imageButton14 = imageButton14;
    this.intro = intro;
    this.introducing = introducing;
    this.layout = layout;
    this.learnMore = learnMore;
    this.learnMoreFrom = learnMoreFrom;
    this.levelUpLabel = levelUpLabel;
    this.levelUpPrize = levelUpPrize;
    this.livesWon = livesWon;
    this.livesWonValue = livesWonValue;
    this.overlay = overlay;
    this.playerA = playerA;
    this.playerAImage = playerAImage;
    this.playerAScore = playerAScore;
    this.playerATime = playerATime;
    this.playerB = playerB;
    this.playerBImage = playerBImage;
    this.playerBScore = playerBScore;
    this.playerBTime = playerBTime;
    this.qpGained = qpGained;
    this.relatedNews = relatedNews;
    this.rematch = rematch;
    this.saveForLaterLabel = saveForLaterLabel;
    this.source = source;
    this.sourceImage = sourceImage;
    this.trophy = trophy;
    this.useCoin = useCoin;
    this.viewAll = viewAll;
  }

  /**
   * Declared abstract so the subclass decides what setting the model involves beyond writing
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OnboardingEndOfGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingEndOfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root outside any container until
    // the caller adds it.
    return ViewDataBinding.<OnboardingEndOfGameBinding>inflateInternal(inflater, R.layout.onboarding_end_of_game, null, false, component);
  }

  @NonNull
  public static OnboardingEndOfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingEndOfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root during this
    // call.
    return ViewDataBinding.<OnboardingEndOfGameBinding>inflateInternal(inflater, R.layout.onboarding_end_of_game, root, attachToRoot, component);
  }

  public static OnboardingEndOfGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardingEndOfGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from onboarding_end_of_game, whose layout
    // id selects the binding ViewDataBinding builds.
    return (OnboardingEndOfGameBinding)bind(component, view, R.layout.onboarding_end_of_game);
  }
}
