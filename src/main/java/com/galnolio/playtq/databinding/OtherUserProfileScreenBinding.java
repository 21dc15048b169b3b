/*
 * Holds typed references to the views of the other_user_profile_screen layout: a header with a
 * close control and a user name, a RecyclerView, and a toast made of an image and text. Inflating
 * the layout resource or binding an existing root both reach ViewDataBinding helpers. Those
 * helpers return a concrete subclass that passes every view to the protected constructor. The
 * overloads without a component argument supply DataBindingUtil's default component and reuse the
 * deprecated overloads.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;

/**
 * A subclass must locate the views before this type can be constructed.
 */
public abstract class OtherUserProfileScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The RecyclerView's adapter and layout manager are not set through this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView userName;

  /**
   * Each view is stored as passed; _localFieldCount goes to the superclass unchanged.
   */
  protected OtherUserProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeOnMore, ConstraintLayout header, RecyclerView recyclerView,
      LinearLayout toast, ImageView toastImage, TextView toastText, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
    this.userName = userName;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated views are also
   * added to it.
   */
  @NonNull
  public static OtherUserProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static OtherUserProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the other_user_profile_screen resource id; component may be null.
    return ViewDataBinding.<OtherUserProfileScreenBinding>inflateInternal(inflater, R.layout.other_user_profile_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static OtherUserProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static OtherUserProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherUserProfileScreenBinding>inflateInternal(inflater, R.layout.other_user_profile_screen, null, false, component);
  }

  /**
   * The view must be the root of an already inflated other_user_profile_screen layout.
   */
  @NonNull
  public static OtherUserProfileScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static OtherUserProfileScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result for this layout id.
    return (OtherUserProfileScreenBinding)bind(component, view, R.layout.other_user_profile_screen);
  }
}
