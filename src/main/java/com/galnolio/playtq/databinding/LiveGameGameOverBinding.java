/*
 * Holds references to the views of the live_game_game_over layout and offers static factories that
 * turn that layout into an instance. Two included layouts are exposed as their own bindings:
 * chatSection as LiveGameChatBinding and shareAfterGame as PlayAnytimeEndOfGameShareBinding. Code
 * reaches the chat views as chatSection.chatList and similar, not through fields here. The
 * protected constructor stores every view and links both included bindings to this one. The
 * inflate and bind overloads resolve R.layout.live_game_game_over through ViewDataBinding, and the
 * forms without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class LiveGameGameOverBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView QP;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * Binding of the included chat layout. Its own fields hold the chat views, and the constructor
   * links it as contained in this binding.
   */
  @NonNull
  public final LiveGameChatBinding chatSection;

  @NonNull
  public final Button claimPrize;

  @NonNull
  public final TextView coinPrize;

  /**
   * LottieAnimationView plays Lottie vector animations; coinReward, giftBox, mainBackground and
   * trophy share this type.
   */
  @NonNull
  public final LottieAnimationView coinReward;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final ImageView featuredImage;

  /**
   * Typed as a plain View, so only View methods such as setVisibility or setAlpha work without a
   * cast; overlay below is the same.
   */
  @NonNull
  public final View flash;

  @NonNull
  public final TextView gameWonLabel;

  @NonNull
  public final LottieAnimationView giftBox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageButton leaderboard;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes every view it
   * references at once.
   */
  @NonNull
  public final Group learnMore;

  @NonNull
  public final TextView learnMoreFrom;

  @NonNull
  public final ImageButton livesWon;

  @NonNull
  public final TextView livesWonValue;

  @NonNull
  public final LottieAnimationView mainBackground;

  @NonNull
  public final TextView matchPrizeLabel;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView qpGained;

  @NonNull
  public final CardView relatedNews;

  /**
   * Binding of the included share layout. Its views are reached through this field, and it is
   * linked as contained in the constructor.
   */
  @NonNull
  public final PlayAnytimeEndOfGameShareBinding shareAfterGame;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView source;

  @NonNull
  public final CircleImageView sourceImage;

  @NonNull
  public final TextView todayWinners;

  @NonNull
  public final LottieAnimationView trophy;

  @NonNull
  public final TextView viewAll;

  /**
   * winners is a RecyclerView inside winnersLayout's type family but a separate field, so each is
   * configured on its own.
   */
  @NonNull
  public final RecyclerView winners;

  @NonNull
  public final RelativeLayout winnersLayout;

  /**
   * Called only by subclasses. The included layouts arrive as ready bindings, and the other
   * arguments are views resolved from the hierarchy.
   */
  protected LiveGameGameOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView QP, ImageButton cancel, TextView caption, LinearLayout chatLayout,
      LiveGameChatBinding chatSection, Button claimPrize, TextView coinPrize,
      LottieAnimationView coinReward, TextView currentLevel, ImageView featuredImage, View flash,
      TextView gameWonLabel, LottieAnimationView giftBox, ConstraintLayout layout,
      ImageButton leaderboard, Group learnMore, TextView learnMoreFrom, ImageButton livesWon,
      TextView livesWonValue, LottieAnimationView mainBackground, TextView matchPrizeLabel,
      View overlay, TextView qpGained, CardView relatedNews,
      PlayAnytimeEndOfGameShareBinding shareAfterGame, ShimmerLayout shimmer, TextView source,
      CircleImageView sourceImage, TextView todayWinners, LottieAnimationView trophy,
      TextView viewAll, RecyclerView winners, RelativeLayout winnersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QP = QP;
    this.cancel = cancel;
    this.caption = caption;
    this.chatLayout = chatLayout;
    this.chatSection = chatSection;
    // Marks chatSection as a child of this binding, so a rebind requested on the chat binding is
    // handled through this one. It reads the field assigned just above, so the two lines cannot
    // swap.
    setContainedBinding(this.chatSection);
    this.claimPrize = claimPrize;
    this.coinPrize = coinPrize;
    this.coinReward = coinReward;
    this.currentLevel = currentLevel;
    this.featuredImage = featuredImage;
    this.flash = flash;
    this.gameWonLabel = gameWonLabel;
    this.giftBox = giftBox;
    this.layout = layout;
    this.leaderboard = leaderboard;
    this.learnMore = learnMore;
    this.learnMoreFrom = learnMoreFrom;
    this.livesWon = livesWon;
    this.livesWonValue = livesWonValue;
    this.mainBackground = mainBackground;
    this.matchPrizeLabel = matchPrizeLabel;
    this.overlay = overlay;
    this.qpGained = qpGained;
    this.relatedNews = relatedNews;
    this.shareAfterGame = shareAfterGame;
    // The same linking for the share binding, again placed after its field is set.
    setContainedBinding(this.shareAfterGame);
    this.shimmer = shimmer;
    this.source = source;
    this.sourceImage = sourceImage;
    this.todayWinners = todayWinners;
    this.trophy = trophy;
    this.viewAll = viewAll;
    this.winners = winners;
    this.winnersLayout = winnersLayout;
  }

  @NonNull
  public static LiveGameGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The hierarchy, included layouts and all, is attached to root only when attachToRoot is true.
    return ViewDataBinding.<LiveGameGameOverBinding>inflateInternal(inflater, R.layout.live_game_game_over, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGameGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching returns a detached hierarchy, so the caller must add getRoot()
    // to a parent.
    return ViewDataBinding.<LiveGameGameOverBinding>inflateInternal(inflater, R.layout.live_game_game_over, null, false, component);
  }

  public static LiveGameGameOverBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches the deprecated two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGameGameOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated live_game_game_over hierarchy. The cast narrows
    // the base class's ViewDataBinding result.
    return (LiveGameGameOverBinding)bind(component, view, R.layout.live_game_game_over);
  }
}
