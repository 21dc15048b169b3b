/*
 * Exposes the coin image, coin quantity text and price text of a coins purchase list item as typed
 * final fields. The protected constructor receives the three views and stores them, so the
 * subclass must pass them in the order coin, quantity, price. Every inflate overload ends in
 * inflateInternal with this layout's resource id, and bind wraps a view that already exists;
 * overloads without a component use DataBindingUtil's default.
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

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of coins_purchase_order_list_item.
 */
public abstract class CoinsPurchaseOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView coinsQuantity;

  @NonNull
  public final TextView price;

  /**
   * The three views are set once here and never reassigned, so callers can hold them for the
   * binding's lifetime.
   */
  protected CoinsPurchaseOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coin, TextView coinsQuantity, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coin = coin;
    this.coinsQuantity = coinsQuantity;
    this.price = price;
  }

  @NonNull
  public static CoinsPurchaseOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoinsPurchaseOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, but the returned binding still refers
    // to the inflated layout's own root.
    return ViewDataBinding.<CoinsPurchaseOrderListItemBinding>inflateInternal(inflater, R.layout.coins_purchase_order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoinsPurchaseOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoinsPurchaseOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached tree with no parent layout params.
    return ViewDataBinding.<CoinsPurchaseOrderListItemBinding>inflateInternal(inflater, R.layout.coins_purchase_order_list_item, null, false, component);
  }

  @NonNull
  public static CoinsPurchaseOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinsPurchaseOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class in the base.
    return (CoinsPurchaseOrderListItemBinding)bind(component, view, R.layout.coins_purchase_order_list_item);
  }
}
