package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of activity_main_2.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView actualQr;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout mainHostFragment;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actualQr, BottomNavigationView bottomNav, CardView cardView, FrameLayout mainHostFragment, TextView onlineStatusText, CircleImageView userImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualQr = actualQr;
    this.bottomNav = bottomNav;
    this.cardView = cardView;
    this.mainHostFragment = mainHostFragment;
    this.onlineStatusText = onlineStatusText;
    this.userImage = userImage;
    this.username = username;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main_2, null, false, component);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main_2);
  }
}
