/*
 * Declares the abstract binding for the play_anytime_end_of_game_share layout, with one final
 * field per view that has an id and a bindable PlayAnytimeViewModel slot. Callers get an instance
 * through the static inflate or bind methods. These pass the layout resource to ViewDataBinding,
 * which resolves the concrete subclass for the inflated layout variant. That subclass looks up the
 * views and hands them to the protected constructor, then keeps the view model through
 * setViewmodel. The view fields are final, so a binding keeps pointing at the views of the layout
 * it was created for.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;
import com.facebook.share.widget.ShareButton;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class PlayAnytimeEndOfGameShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actualQr;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final ImageButton cancelOnUser;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout coinValue;

  @NonNull
  public final View demacator;

  @NonNull
  public final View demacator2;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final TextView get;

  @NonNull
  public final TextView hiThere;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton moreShare;

  @NonNull
  public final CircleImageView playerBeaten;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView shareCoinValue;

  @NonNull
  public final ShareButton shareFacebook;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final LinearLayout socialSection;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView trivial;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final LinearLayout twitterShareSection;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageButton whatsapp;

  @Bindable
  protected PlayAnytimeViewModel mViewmodel;

  /**
   * Only stores views that a subclass has already looked up. _localFieldCount goes straight to
   * ViewDataBinding and is the number of observable fields the subclass tracks; both subclasses
   * shown pass 0.
   */
  protected PlayAnytimeEndOfGameShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actualQr, ImageButton cancel, ImageButton cancelOnUser,
      CardView cardView, LinearLayout coinValue, View demacator, View demacator2,
      ImageButton facebook, TextView get, TextView hiThere, ImageButton imageButton4,
      ImageButton moreShare, CircleImageView playerBeaten, Button share, TextView shareCoinValue,
      ShareButton shareFacebook, TextView shareLabel, LinearLayout socialSection,
      TextView textView17, TextView trivial, ImageButton twitter, LinearLayout twitterShareSection,
      CircleImageView userImage, TextView username, ImageButton whatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualQr = actualQr;
    this.cancel = cancel;
    this.cancelOnUser = cancelOnUser;
    this.cardView = cardView;
    this.coinValue = coinValue;
    this.demacator = demacator;
    this.demacator2 = demacator2;
    this.facebook = facebook;
    this.get = get;
    this.hiThere = hiThere;
    this.imageButton4 = imageButton4;
    this.moreShare = moreShare;
    this.playerBeaten = playerBeaten;
    this.share = share;
    this.shareCoinValue = shareCoinValue;
    this.shareFacebook = shareFacebook;
    this.shareLabel = shareLabel;
    this.socialSection = socialSection;
    this.textView17 = textView17;
    this.trivial = trivial;
    this.twitter = twitter;
    this.twitterShareSection = twitterShareSection;
    this.userImage = userImage;
    this.username = username;
    this.whatsapp = whatsapp;
  }

  /**
   * Left abstract so each layout-variant subclass stores the value itself; getViewmodel below
   * reads the same protected field.
   */
  public abstract void setViewmodel(@Nullable PlayAnytimeViewModel viewmodel);

  @Nullable
  public PlayAnytimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static PlayAnytimeEndOfGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeEndOfGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.play_anytime_end_of_game_share and returns the binding typed to this
    // class. It is deprecated because the component is taken as Object.
    return ViewDataBinding.<PlayAnytimeEndOfGameShareBinding>inflateInternal(inflater, R.layout.play_anytime_end_of_game_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static PlayAnytimeEndOfGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayAnytimeEndOfGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeEndOfGameShareBinding>inflateInternal(inflater, R.layout.play_anytime_end_of_game_share, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. For the lookup to yield
   * this type, the view must come from play_anytime_end_of_game_share.
   */
  public static PlayAnytimeEndOfGameShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlayAnytimeEndOfGameShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can match the view to the right subclass. The cast
    // is needed because that call returns the base type.
    return (PlayAnytimeEndOfGameShareBinding)bind(component, view, R.layout.play_anytime_end_of_game_share);
  }
}
