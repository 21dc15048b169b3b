/*
 * Gives typed, final access to every identified view of the news_feed_comment layout and static
 * ways to obtain it. The fields cover ImageButtons, TextViews, CardViews, ImageViews, two
 * RecyclerViews, a ProgressBar, a ShimmerLayout and two ConstraintLayout Groups. They also include
 * the project's TQChatEditText and CustomConstraintLayout views and many plain Views. The inflate
 * overloads use ViewDataBinding.inflateInternal with R.layout.news_feed_comment, and bind casts
 * the binding for an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies all views once through the
 * protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomConstraintLayout;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class NewsFeedCommentBinding extends ViewDataBinding {
  /**
   * arrow1 to arrow3 share the ImageButton type with several other fields, so only constructor
   * order tells them apart.
   */
  @NonNull
  public final ImageButton arrow1;

  @NonNull
  public final ImageButton arrow2;

  @NonNull
  public final ImageButton arrow3;

  @NonNull
  public final TextView captionCommentScreen;

  @NonNull
  public final CardView card;

  /**
   * card, cardView and suggestionCard are all CardViews; assignment order alone keeps them apart.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as the project's TQChatEditText, so callers can use its own members without a cast.
   */
  @NonNull
  public final TQChatEditText chatMessageInput;

  @NonNull
  public final TextView chatOnCommentScreen;

  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final TextView commentLable;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final ImageButton emptyComment;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides the whole set.
   */
  @NonNull
  public final Group emptyState;

  @NonNull
  public final TextView firstToComment;

  @NonNull
  public final TextView fun;

  @NonNull
  public final ConstraintLayout funPart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton lastDemacator;

  @NonNull
  public final TextView likesOnComment;

  @NonNull
  public final ImageButton menuItemMore;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView now;

  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout playNow;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView quizLabel;

  /**
   * One of two RecyclerView fields, with suggestionBox; each needs its own adapter and layout
   * manager before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the project's CustomConstraintLayout rather than the plain ConstraintLayout used for
   * funPart and header.
   */
  @NonNull
  public final CustomConstraintLayout section;

  @NonNull
  public final ImageButton sendComment;

  @NonNull
  public final TextView shareOnCommentScreen;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView sourceCommentScreen;

  @NonNull
  public final RecyclerView suggestionBox;

  @NonNull
  public final CardView suggestionCard;

  @NonNull
  public final TextView timestampCommentScreen;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final ImageView videoOverlay;

  /**
   * view through view91 are plain Views with no subtype, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  @NonNull
  public final View view1212;

  @NonNull
  public final View view1231;

  @NonNull
  public final View view1321;

  @NonNull
  public final View view1341;

  @NonNull
  public final View view141;

  @NonNull
  public final View view1421;

  @NonNull
  public final View view1921;

  @NonNull
  public final View view2291;

  @NonNull
  public final View view22931;

  @NonNull
  public final View view291;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view9;

  @NonNull
  public final View view91;

  /**
   * Second Group; like emptyState, its visibility applies to all of its referenced views.
   */
  @NonNull
  public final Group viewMore;

  /**
   * Parameters follow the fields' alphabetical order. Because many share a type (TextView,
   * ImageButton, View), a subclass that shifts one argument still compiles but wires views to the
   * wrong fields.
   */
  protected NewsFeedCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton arrow1, ImageButton arrow2, ImageButton arrow3, TextView captionCommentScreen,
      CardView card, CardView cardView, TQChatEditText chatMessageInput,
      TextView chatOnCommentScreen, ImageButton closeOnMore, TextView commentLable,
      ImageView displayImage, ImageButton emptyComment, Group emptyState, TextView firstToComment,
      TextView fun, ConstraintLayout funPart, ConstraintLayout header, ImageButton lastDemacator,
      TextView likesOnComment, ImageButton menuItemMore, TextView newsTitle, TextView now,
      View overlay, LinearLayout playNow, ProgressBar progress, TextView quizLabel,
      RecyclerView recyclerView, CustomConstraintLayout section, ImageButton sendComment,
      TextView shareOnCommentScreen, ShimmerLayout shimmer, TextView sourceCommentScreen,
      RecyclerView suggestionBox, CardView suggestionCard, TextView timestampCommentScreen,
      LinearLayout toast, ImageView toastImage, TextView toastText, CircleImageView userImage,
      ImageView videoOverlay, View view, View view12, View view1212, View view1231, View view1321,
      View view1341, View view141, View view1421, View view1921, View view2291, View view22931,
      View view291, View view3, View view4, View view9, View view91, Group viewMore) {
    // _localFieldCount goes straight to ViewDataBinding; each view field below is then set exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.captionCommentScreen = captionCommentScreen;
    this.card = card;
    this.cardView = cardView;
    this.chatMessageInput = chatMessageInput;
    this.chatOnCommentScreen = chatOnCommentScreen;
    this.closeOnMore = closeOnMore;
    this.commentLable = commentLable;
    this.displayImage = displayImage;
    this.emptyComment = emptyComment;
    this.emptyState = emptyState;
    this.firstToComment = firstToComment;
    this.fun = fun;
    this.funPart = funPart;
    this.header = header;
    this.lastDemacator = lastDemacator;
    this.likesOnComment = likesOnComment;
    this.menuItemMore = menuItemMore;
    this.newsTitle = newsTitle;
    this.now = now;
    this.overlay = overlay;
    this.playNow = playNow;
    this.progress = progress;
    this.quizLabel = quizLabel;
    this.recyclerView = recyclerView;
    this.section = section;
    this.sendComment = sendComment;
    this.shareOnCommentScreen = shareOnCommentScreen;
    this.shimmer = shimmer;
    this.sourceCommentScreen = sourceCommentScreen;
    this.suggestionBox = suggestionBox;
    this.suggestionCard = suggestionCard;
    this.timestampCommentScreen = timestampCommentScreen;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.userImage = userImage;
    this.videoOverlay = videoOverlay;
    this.view = view;
    this.view12 = view12;
    this.view1212 = view1212;
    this.view1231 = view1231;
    this.view1321 = view1321;
    this.view1341 = view1341;
    this.view141 = view141;
    this.view1421 = view1421;
    this.view1921 = view1921;
    this.view2291 = view2291;
    this.view22931 = view22931;
    this.view291 = view291;
    this.view3 = view3;
    this.view4 = view4;
    this.view9 = view9;
    this.view91 = view91;
    this.viewMore = viewMore;
  }

  @NonNull
  public static NewsFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<NewsFeedCommentBinding>inflateInternal(inflater, R.layout.news_feed_comment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<NewsFeedCommentBinding>inflateInternal(inflater, R.layout.news_feed_comment, null, false, component);
  }

  @NonNull
  public static NewsFeedCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a news_feed_comment tree; the base bind result is cast to this type.
    return (NewsFeedCommentBinding)bind(component, view, R.layout.news_feed_comment);
  }
}
