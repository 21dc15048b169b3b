/*
 * Gives a typed binding for the search_screen layout, exposing a QR code button, a search text
 * field, a RecyclerView for results and a ShimmerLayout from the shimmerlayout library as final
 * public fields. A subclass supplies them once through the protected constructor. The
 * component-free overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which pass R.layout.search_screen to ViewDataBinding to inflate or bind.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of search_screen.
 */
public abstract class SearchScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton qrCode;

  @NonNull
  public final EditText searchAccount;

  /**
   * Only a reference to the list view; callers must set an adapter and layout manager themselves,
   * as nothing here does.
   */
  @NonNull
  public final RecyclerView searchAccountList;

  /**
   * Typed as ShimmerLayout, so the library's methods are callable without a cast.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * Parameter order is qrCode, searchAccount, searchAccountList, shimmer; a subclass must pass its
   * views in that order.
   */
  protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton qrCode, EditText searchAccount, RecyclerView searchAccountList, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = qrCode;
    this.searchAccount = searchAccount;
    this.searchAccountList = searchAccountList;
    this.shimmer = shimmer;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through; with true the inflated screen is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_screen and casts the binding ViewDataBinding creates for it.
    return ViewDataBinding.<SearchScreenBinding>inflateInternal(inflater, R.layout.search_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() into a container.
    return ViewDataBinding.<SearchScreenBinding>inflateInternal(inflater, R.layout.search_screen, null, false, component);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere; the cast is valid only for a view from search_screen.
    return (SearchScreenBinding)bind(component, view, R.layout.search_screen);
  }
}
