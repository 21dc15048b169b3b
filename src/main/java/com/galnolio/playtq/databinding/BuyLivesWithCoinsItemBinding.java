/*
 * Provides typed inflate and bind entry points for the buy-lives-with-coins item layout, which
 * exposes no id'd views. Every inflate overload resolves to inflateInternal with this layout's
 * resource id, while bind attaches a binding to a view inflated elsewhere. Overloads that take no
 * component use DataBindingUtil's default one.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of buy_lives_with_coins_item.
 */
public abstract class BuyLivesWithCoinsItemBinding extends ViewDataBinding {
  protected BuyLivesWithCoinsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BuyLivesWithCoinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards with the default component, so callers of both forms get
    // the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyLivesWithCoinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyLivesWithCoinsItemBinding>inflateInternal(inflater, R.layout.buy_lives_with_coins_item, root, attachToRoot, component);
  }

  @NonNull
  public static BuyLivesWithCoinsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyLivesWithCoinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is returned detached and
    // without parent layout params.
    return ViewDataBinding.<BuyLivesWithCoinsItemBinding>inflateInternal(inflater, R.layout.buy_lives_with_coins_item, null, false, component);
  }

  @NonNull
  public static BuyLivesWithCoinsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyLivesWithCoinsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast here; the layout id passed selects which binding class the
    // base creates.
    return (BuyLivesWithCoinsItemBinding)bind(component, view, R.layout.buy_lives_with_coins_item);
  }
}
