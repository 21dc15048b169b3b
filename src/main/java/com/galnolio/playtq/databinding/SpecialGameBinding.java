/*
 * Gives typed access to the eight views of the special_game layout, including an EditText for a
 * game code, a Button to join and TextViews for a title and a game-start message. The static
 * inflate and bind methods hand R.layout.special_game to ViewDataBinding and return the matching
 * subclass. Callers read the code text or set listeners through the public final fields, which are
 * assigned once.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class SpecialGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the live EditText, so getText returns whatever the user has typed at the moment of the
   * call.
   */
  @NonNull
  public final EditText gameCode;

  @NonNull
  public final TextView gameStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView textView15;

  /**
   * Parameters follow alphabetical field order. The TextViews gameStart, newsTitle and textView15
   * share a type, so their order must match in the subclass.
   */
  protected SpecialGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeOnMore, ConstraintLayout constraintLayout, EditText gameCode,
      TextView gameStart, ConstraintLayout header, Button joinButton, TextView newsTitle,
      TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.constraintLayout = constraintLayout;
    this.gameCode = gameCode;
    this.gameStart = gameStart;
    this.header = header;
    this.joinButton = joinButton;
    this.newsTitle = newsTitle;
    this.textView15 = textView15;
  }

  @NonNull
  public static SpecialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<SpecialGameBinding>inflateInternal(inflater, R.layout.special_game, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, ready to be added or set as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree stays detached, and the caller attaches getRoot() itself.
    return ViewDataBinding.<SpecialGameBinding>inflateInternal(inflater, R.layout.special_game, null, false, component);
  }

  public static SpecialGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated special_game tree and casts the looked-up binding to
    // this type.
    return (SpecialGameBinding)bind(component, view, R.layout.special_game);
  }
}
