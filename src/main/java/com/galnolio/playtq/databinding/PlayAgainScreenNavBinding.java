/*
 * Gives typed references to the views of the play_again_screen_nav layout, such as the score and
 * countdown texts, the challenge score row, the share buttons and the play-again and leaderboard
 * controls. Instances come from the static inflate overloads, which call
 * ViewDataBinding.inflateInternal with that layout id, or from bind on a view already inflated
 * from it. The concrete subclass sets each final field once in its constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * The class is abstract, so only the subclass that finds the views in the tree can build it;
 * callers work with this type.
 */
public abstract class PlayAgainScreenNavBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlayAgain;

  /**
   * A TextSwitcher animates between its two child views when its text is changed.
   */
  @NonNull
  public final TextSwitcher challengeRecipientTopScore;

  @NonNull
  public final TextView challengeRecipientUserName;

  @NonNull
  public final LinearLayout challengeTopScoreLayout;

  @NonNull
  public final View challengeTopScoreLayoutDivider;

  @NonNull
  public final TextView currentGameOverScore;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final TextView gameEndCountdown;

  @NonNull
  public final TextSwitcher gameOverTopScore;

  @NonNull
  public final LinearLayout gameOverView;

  @NonNull
  public final Button gameOverYouTopScore;

  @NonNull
  public final ImageButton shareMoreButton;

  @NonNull
  public final TextView viewLeaderboard;

  @NonNull
  public final ImageButton whatsappButton;

  /**
   * Parameters arrive already cast. Their order must match the subclass's argument order, because
   * views of the same type, such as the two TextSwitchers or the three ImageButtons, could be
   * swapped without a compile error.
   */
  protected PlayAgainScreenNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlayAgain, TextSwitcher challengeRecipientTopScore,
      TextView challengeRecipientUserName, LinearLayout challengeTopScoreLayout,
      View challengeTopScoreLayoutDivider, TextView currentGameOverScore,
      ImageButton facebookButton, TextView gameEndCountdown, TextSwitcher gameOverTopScore,
      LinearLayout gameOverView, Button gameOverYouTopScore, ImageButton shareMoreButton,
      TextView viewLeaderboard, ImageButton whatsappButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayAgain = btnPlayAgain;
    this.challengeRecipientTopScore = challengeRecipientTopScore;
    this.challengeRecipientUserName = challengeRecipientUserName;
    this.challengeTopScoreLayout = challengeTopScoreLayout;
    this.challengeTopScoreLayoutDivider = challengeTopScoreLayoutDivider;
    this.currentGameOverScore = currentGameOverScore;
    this.facebookButton = facebookButton;
    this.gameEndCountdown = gameEndCountdown;
    this.gameOverTopScore = gameOverTopScore;
    this.gameOverView = gameOverView;
    this.gameOverYouTopScore = gameOverYouTopScore;
    this.shareMoreButton = shareMoreButton;
    this.viewLeaderboard = viewLeaderboard;
    this.whatsappButton = whatsappButton;
  }

  /**
   * Uses the default component from DataBindingUtil. A given root supplies layout parameters, and
   * it receives the tree only when attachToRoot is true.
   */
  @NonNull
  public static PlayAgainScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAgainScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAgainScreenNavBinding>inflateInternal(inflater, R.layout.play_again_screen_nav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root that need a
   * parent are not applied here.
   */
  @NonNull
  public static PlayAgainScreenNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAgainScreenNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAgainScreenNavBinding>inflateInternal(inflater, R.layout.play_again_screen_nav, null, false, component);
  }

  /**
   * The view should come from play_again_screen_nav, because the component overload casts the
   * result of binding that layout id to this type.
   */
  public static PlayAgainScreenNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAgainScreenNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayAgainScreenNavBinding)bind(component, view, R.layout.play_again_screen_nav);
  }
}
