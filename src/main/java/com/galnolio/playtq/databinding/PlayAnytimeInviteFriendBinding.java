/*
 * Holds typed references to the six views of the play_anytime_invite_friend layout and offers the
 * static inflate and bind methods that produce a binding for it. All inflate overloads go through
 * inflateInternal with that layout id, and both bind overloads through ViewDataBinding.bind, using
 * the default DataBindingComponent when none is given. Unlike the other bindings here, it declares
 * no view model field.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract; callers get the concrete subclass through inflate or bind.
 */
public abstract class PlayAnytimeInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton qrCode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userName;

  /**
   * The views are stored in parameter order, so a subclass must pass them in exactly this
   * sequence.
   */
  protected PlayAnytimeInviteFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeOnMore, ConstraintLayout header, ViewPager pager,
      ImageButton qrCode, TabLayout tabLayout, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.header = header;
    this.pager = pager;
    this.qrCode = qrCode;
    this.tabLayout = tabLayout;
    this.userName = userName;
  }

  @NonNull
  public static PlayAnytimeInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayAnytimeInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root before the binding
    // is returned.
    return ViewDataBinding.<PlayAnytimeInviteFriendBinding>inflateInternal(inflater, R.layout.play_anytime_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayAnytimeInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach leave the inflated views detached for the caller to add.
    return ViewDataBinding.<PlayAnytimeInviteFriendBinding>inflateInternal(inflater, R.layout.play_anytime_invite_friend, null, false, component);
  }

  public static PlayAnytimeInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding returned for R.layout.play_anytime_invite_friend being this
    // type.
    return (PlayAnytimeInviteFriendBinding)bind(component, view, R.layout.play_anytime_invite_friend);
  }
}
