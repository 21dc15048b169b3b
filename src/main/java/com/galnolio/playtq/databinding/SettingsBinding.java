/*
 * Gives typed access to 23 views of the settings layout: nine ImageButtons, ten ConstraintLayouts
 * and four TextViews. The inflate overloads build the tree from R.layout.settings, and the bind
 * overloads attach to a tree that already exists. Both return a SettingsBinding whose public final
 * fields are filled once by the subclass constructor. The view that lands in each field depends on
 * that constructor's slot order, not on the field name.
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

import com.galnolio.playtq.R;

public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * button, button1, button11 and button111 are close in name only. In SettingsBindingImpl,
   * button1 holds R.id.button_1 while button111 holds R.id.button1, so check the slot mapping
   * before using one.
   */
  @NonNull
  public final ImageButton button;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button11;

  @NonNull
  public final ImageButton button111;

  @NonNull
  public final ImageButton button7;

  @NonNull
  public final ImageButton closeOnMore;

  /**
   * This field holds the root of the settings tree, the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout faq;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Like the other ImageButton fields, this one is non-null only if the layout really has a view
   * of this id and type.
   */
  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout invite;

  @NonNull
  public final ConstraintLayout liveChat;

  @NonNull
  public final TextView madeWithLove;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final ImageButton notificationIcon;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout specialGame;

  @NonNull
  public final ConstraintLayout update;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final ImageButton winn;

  @NonNull
  public final ConstraintLayout winnings;

  /**
   * Parameters come in alphabetical field order, not layout order. Several share a type, so two
   * swapped arguments still compile but bind the wrong views.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, ImageButton button1, ImageButton button11, ImageButton button111,
      ImageButton button7, ImageButton closeOnMore, ConstraintLayout constraintLayout,
      ConstraintLayout faq, ConstraintLayout header, ImageButton imageButton3, TextView info,
      ConstraintLayout invite, ConstraintLayout liveChat, TextView madeWithLove, TextView newsTitle,
      ConstraintLayout notification, ImageButton notificationIcon, ConstraintLayout rateUs,
      ConstraintLayout specialGame, ConstraintLayout update, TextView versionName,
      ImageButton winn, ConstraintLayout winnings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button1 = button1;
    this.button11 = button11;
    this.button111 = button111;
    this.button7 = button7;
    this.closeOnMore = closeOnMore;
    this.constraintLayout = constraintLayout;
    this.faq = faq;
    this.header = header;
    this.imageButton3 = imageButton3;
    this.info = info;
    this.invite = invite;
    this.liveChat = liveChat;
    this.madeWithLove = madeWithLove;
    this.newsTitle = newsTitle;
    this.notification = notification;
    this.notificationIcon = notificationIcon;
    this.rateUs = rateUs;
    this.specialGame = specialGame;
    this.update = update;
    this.versionName = versionName;
    this.winn = winn;
    this.winnings = winnings;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must attach getRoot() before the settings screen is
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag keep the tree detached.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, component);
  }

  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.settings. The result is cast to SettingsBinding, so a view
    // from another layout does not yield a usable settings binding.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
