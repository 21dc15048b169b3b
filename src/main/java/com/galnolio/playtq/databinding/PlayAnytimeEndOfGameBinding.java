/*
 * Gives typed, final references to the views of the play_anytime_end_of_game layout, plus the ways
 * to get an instance. The inflate overloads build the layout from a LayoutInflater, and the bind
 * overloads wrap a view already inflated from it. A concrete subclass resolves the views and
 * passes them to the protected constructor, which stores each one in its field and registers the
 * included share layout's binding as a child. The layout variable mViewmodel is written only
 * through the abstract setViewmodel and read back by getViewmodel.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the view lookup, the setViewmodel body and the binding pass live in subclasses
 * such as PlayAnytimeEndOfGameBindingImpl; callers get an instance through the static inflate and
 * bind methods, not a constructor.
 */
public abstract class PlayAnytimeEndOfGameBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor from the view the subclass resolved and
   * is never reassigned, so a reference read from the binding stays the same view for the
   * binding's whole life.
   */
  @NonNull
  public final LottieAnimationView QP;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View chatDemacator;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final RelativeLayout chatListLayout;

  @NonNull
  public final TQChatEditText chatMessageInput;

  @NonNull
  public final CoordinatorLayout chatSection;

  @NonNull
  public final Button claimPrize;

  @NonNull
  public final TextView coinPrize;

  @NonNull
  public final LottieAnimationView coinReward;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final ImageView featuredImage;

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

  @NonNull
  public final ConstraintLayout layout;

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
  public final TextView playSomeoneElse;

  @NonNull
  public final TextView playerA;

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
  public final LinearLayout rematchButton;

  @NonNull
  public final Group rematchGroup;

  @NonNull
  public final TextView saveForLaterLabel;

  /**
   * Unlike the other fields this holds a binding, not a view: the nested
   * PlayAnytimeEndOfGameShareBinding of the included share layout, whose own fields reach the
   * views inside that include.
   */
  @NonNull
  public final PlayAnytimeEndOfGameShareBinding shareAfterGame;

  @NonNull
  public final TextView source;

  @NonNull
  public final CircleImageView sourceImage;

  @NonNull
  public final ImageButton staticChatIcon;

  @NonNull
  public final CircleImageView staticChatImage;

  @NonNull
  public final TextView staticChatMessage;

  @NonNull
  public final RecyclerView suggestionBox;

  @NonNull
  public final LottieAnimationView trophy;

  @NonNull
  public final TextView viewAll;

  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclasses in this
   * package pass 1, for the share binding. The views arrive in field declaration order, so adding
   * or removing a view means changing this parameter list, the assignments below and every
   * subclass's super call at the same position.
   */
  protected PlayAnytimeEndOfGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView QP, ImageButton cancel, TextView caption, View chatDemacator,
      RelativeLayout chatLayout, RecyclerView chatList, RelativeLayout chatListLayout,
      TQChatEditText chatMessageInput, CoordinatorLayout chatSection, Button claimPrize,
      TextView coinPrize, LottieAnimationView coinReward, TextView currentLevel,
      ImageView featuredImage, View flash, TextView gameWonLabel, LottieAnimationView giftBox,
      ImageButton imageButton10, ImageButton imageButton14, ConstraintLayout layout,
      TextView learnMoreFrom, ImageButton livesWon, TextView livesWonValue,
      LottieAnimationView mainBackground, TextView matchPrizeLabel, View overlay,
      TextView playSomeoneElse, TextView playerA, CircleImageView playerAImage,
      TextView playerAScore, TextView playerATime, TextView playerB, CircleImageView playerBImage,
      TextView playerBScore, TextView playerBTime, TextView qpGained, CardView relatedNews,
      LinearLayout rematchButton, Group rematchGroup, TextView saveForLaterLabel,
      PlayAnytimeEndOfGameShareBinding shareAfterGame, TextView source,
      CircleImageView sourceImage, ImageButton staticChatIcon, CircleImageView staticChatImage,
      TextView staticChatMessage, RecyclerView suggestionBox, LottieAnimationView trophy,
      TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QP = QP;
    this.cancel = cancel;
    this.caption = caption;
    this.chatDemacator = chatDemacator;
    this.chatLayout = chatLayout;
    this.chatList = chatList;
    this.chatListLayout = chatListLayout;
    this.chatMessageInput = chatMessageInput;
    this.chatSection = chatSection;
    this.claimPrize = claimPrize;
    this.coinPrize = coinPrize;
    this.coinReward = coinReward;
    this.currentLevel = currentLevel;
    this.featuredImage = featuredImage;
    this.flash = flash;
    this.gameWonLabel = gameWonLabel;
    this.giftBox = giftBox;
    this.imageButton10 = imageButton10;
    this.imageButton14 = imageButton14;
    this.layout = layout;
    this.learnMoreFrom = learnMoreFrom;
    this.livesWon = livesWon;
    this.livesWonValue = livesWonValue;
    this.mainBackground = mainBackground;
    this.matchPrizeLabel = matchPrizeLabel;
    this.overlay = overlay;
    this.playSomeoneElse = playSomeoneElse;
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
    this.rematchButton = rematchButton;
    this.rematchGroup = rematchGroup;
    this.saveForLaterLabel = saveForLaterLabel;
    this.shareAfterGame = shareAfterGame;
    // Must follow the assignment above, since it passes the field. It makes this binding the
    // container of the included one, so a rebind requested by the share binding is forwarded up to
    // this binding.
    setContainedBinding(this.shareAfterGame);
    this.source = source;
    this.sourceImage = sourceImage;
    this.staticChatIcon = staticChatIcon;
    this.staticChatImage = staticChatImage;
    this.staticChatMessage = staticChatMessage;
    this.suggestionBox = suggestionBox;
    this.trophy = trophy;
    this.viewAll = viewAll;
  }

  /**
   * The implementations in this package only store the value in mViewmodel; they set no dirty bit
   * and request no rebind.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  /**
   * Returns null until setViewmodel has stored a value, or after it was given null.
   */
  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the new layout is added to root at once. With false, root only supplies
   * layout parameters for the top view, and the caller attaches binding.getRoot() itself. Uses the
   * default component set in DataBindingUtil, which may be null.
   */
  @NonNull
  public static PlayAnytimeEndOfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component; the component is handed straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeEndOfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.play_anytime_end_of_game through DataBindingUtil and
    // returns the binding created for its root, cast to this type.
    return ViewDataBinding.<PlayAnytimeEndOfGameBinding>inflateInternal(inflater, R.layout.play_anytime_end_of_game, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container and is
   * attached nowhere; the caller adds the root wherever it is needed.
   */
  @NonNull
  public static PlayAnytimeEndOfGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeEndOfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeEndOfGameBinding>inflateInternal(inflater, R.layout.play_anytime_end_of_game, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static PlayAnytimeEndOfGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeEndOfGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of a
    // play_anytime_end_of_game layout; the data binding mapper chooses the concrete subclass for
    // that layout id.
    return (PlayAnytimeEndOfGameBinding)bind(component, view, R.layout.play_anytime_end_of_game);
  }
}
