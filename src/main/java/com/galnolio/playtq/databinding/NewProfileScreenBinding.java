/*
 * Exposes the eight id'd views of the profile screen as non-null final fields: a cash-out button,
 * a coin image, the balance text and its container, two image buttons, a RecyclerView and the
 * username text. Static factories return an instance. Inflate and bind calls without a component
 * forward to the deprecated overloads with the default component. Those pass
 * R.layout.new_profile_screen to the data binding runtime, which constructs the concrete subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of new_profile_screen.
 */
public abstract class NewProfileScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button cashOut;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView coinsBalance;

  @NonNull
  public final LinearLayout coinsBalanceContainer;

  @NonNull
  public final ImageButton option;

  @NonNull
  public final ImageButton qrCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView username;

  /**
   * The parameter order here fixes the order in which the subclass must pass its cast slots 1 to
   * 8. Reordering either side silently swaps views of the same type, such as option and qrCode.
   */
  protected NewProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cashOut, ImageView coin, TextView coinsBalance, LinearLayout coinsBalanceContainer, ImageButton option, ImageButton qrCode, RecyclerView recyclerView, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashOut = cashOut;
    this.coin = coin;
    this.coinsBalance = coinsBalance;
    this.coinsBalanceContainer = coinsBalanceContainer;
    this.option = option;
    this.qrCode = qrCode;
    this.recyclerView = recyclerView;
    this.username = username;
  }

  /**
   * With attachToRoot false, root only sizes the inflated layout and the caller adds it later;
   * root may be null.
   */
  @NonNull
  public static NewProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that names a parent ends here, with this layout id fixed.
    return ViewDataBinding.<NewProfileScreenBinding>inflateInternal(inflater, R.layout.new_profile_screen, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static NewProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewProfileScreenBinding>inflateInternal(inflater, R.layout.new_profile_screen, null, false, component);
  }

  /**
   * view must be the root of a new_profile_screen layout for the cast in the overload below to
   * hold.
   */
  @NonNull
  public static NewProfileScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewProfileScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewProfileScreenBinding)bind(component, view, R.layout.new_profile_screen);
  }
}
