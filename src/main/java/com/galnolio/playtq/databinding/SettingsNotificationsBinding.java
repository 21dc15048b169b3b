/*
 * Gives typed access to the settings_notifications layout: three Switches, five ConstraintLayouts,
 * one close ImageButton and one title TextView. The static inflate methods create the tree from
 * R.layout.settings_notifications, and bind wraps one that already exists. Both return the
 * subclass that ViewDataBinding picks, with every field set once in the constructor. Code that
 * reads or toggles the switches works through these fields, since the binding itself stores no
 * switch state.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class SettingsNotificationsBinding extends ViewDataBinding {
  /**
   * Each Switch field exposes the live widget, so isChecked reflects the view's current state
   * rather than a copy.
   */
  @NonNull
  public final Switch callSwitch;

  @NonNull
  public final ImageButton closeOnMore;

  /**
   * The root of the inflated tree, slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout incomingCalls;

  @NonNull
  public final ConstraintLayout liveGame;

  @NonNull
  public final Switch liveGameSwitch;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ConstraintLayout newsUpdate;

  @NonNull
  public final Switch newsUpdateSwitch;

  /**
   * The ten view parameters are in alphabetical order. The subclass must supply them in exactly
   * that order, because the three Switches share a type and would silently trade places.
   */
  protected SettingsNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch callSwitch, ImageButton closeOnMore,
      ConstraintLayout constraintLayout, ConstraintLayout header, ConstraintLayout incomingCalls,
      ConstraintLayout liveGame, Switch liveGameSwitch, TextView newsTitle,
      ConstraintLayout newsUpdate, Switch newsUpdateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callSwitch = callSwitch;
    this.closeOnMore = closeOnMore;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.incomingCalls = incomingCalls;
    this.liveGame = liveGame;
    this.liveGameSwitch = liveGameSwitch;
    this.newsTitle = newsTitle;
    this.newsUpdate = newsUpdate;
    this.newsUpdateSwitch = newsUpdateSwitch;
  }

  @NonNull
  public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<SettingsNotificationsBinding>inflateInternal(inflater, R.layout.settings_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from the XML root are not applied until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree. The caller is responsible for adding getRoot() to a container.
    return ViewDataBinding.<SettingsNotificationsBinding>inflateInternal(inflater, R.layout.settings_notifications, null, false, component);
  }

  public static SettingsNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from settings_notifications.
    return (SettingsNotificationsBinding)bind(component, view, R.layout.settings_notifications);
  }
}
