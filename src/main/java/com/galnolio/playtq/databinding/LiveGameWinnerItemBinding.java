/*
 * Exposes the four id'd views of live_game_winner_item as typed fields: an amount text, a prize
 * image, the winner's circular image and the winner's name. It also offers static inflate and bind
 * entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout,
 * and the bind overloads end in the library's bind for it. Overloads without a component argument
 * pass DataBindingUtil's default component. The fields are set once by the constructor from views
 * the subclass has cast out of its slot array.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of live_game_winner_item.
 */
public abstract class LiveGameWinnerItemBinding extends ViewDataBinding {
  /**
   * The TextView with id amount, taken from slot 1.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView prizeImage;

  /**
   * A CircleImageView with id winnerImage, from slot 3.
   */
  @NonNull
  public final CircleImageView winnerImage;

  @NonNull
  public final TextView winnerName;

  /**
   * The argument order follows slots 1 to 4; amount and winnerName are both TextViews, so swapping
   * them would compile but bind the wrong views.
   */
  protected LiveGameWinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, ImageView prizeImage, CircleImageView winnerImage, TextView winnerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.prizeImage = prizeImage;
    this.winnerImage = winnerImage;
    this.winnerName = winnerName;
  }

  @NonNull
  public static LiveGameWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.live_game_winner_item and returns the binding the library builds.
    return ViewDataBinding.<LiveGameWinnerItemBinding>inflateInternal(inflater, R.layout.live_game_winner_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGameWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<LiveGameWinnerItemBinding>inflateInternal(inflater, R.layout.live_game_winner_item, null, false, component);
  }

  @NonNull
  public static LiveGameWinnerItemBinding bind(@NonNull View view) {
    // For a view inflated from this layout; another layout makes the cast below fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGameWinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library reuses a binding already stored on the view when one exists.
    return (LiveGameWinnerItemBinding)bind(component, view, R.layout.live_game_winner_item);
  }
}
