/*
 * Gives typed references to the views of the play_anytime_chat layout: the chat section, its
 * message list, a message input, a suggestion list and two image buttons. Instances come from the
 * static inflate overloads or from bind on a view inflated from that layout, and each goes through
 * ViewDataBinding with R.layout.play_anytime_chat.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.TQChatEditText;

/**
 * The class is abstract, so only the subclass that fills the fields from the inflated tree can
 * build it.
 */
public abstract class PlayAnytimeChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final RelativeLayout chatListLayout;

  @NonNull
  public final TQChatEditText chatMessageInput;

  /**
   * Holds the layout's root view, which is slot 0 in the subclass.
   */
  @NonNull
  public final CoordinatorLayout chatSection;

  @NonNull
  public final ImageButton openChat;

  @NonNull
  public final ImageButton openGetExtraLives;

  @NonNull
  public final RecyclerView suggestionBox;

  /**
   * The parameter order must match the subclass's arguments. The two RecyclerViews, the two
   * RelativeLayouts and the two ImageButtons could each be swapped without a compile error.
   */
  protected PlayAnytimeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatLayout, RecyclerView chatList, RelativeLayout chatListLayout,
      TQChatEditText chatMessageInput, CoordinatorLayout chatSection, ImageButton openChat,
      ImageButton openGetExtraLives, RecyclerView suggestionBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.chatList = chatList;
    this.chatListLayout = chatListLayout;
    this.chatMessageInput = chatMessageInput;
    this.chatSection = chatSection;
    this.openChat = openChat;
    this.openGetExtraLives = openGetExtraLives;
    this.suggestionBox = suggestionBox;
  }

  /**
   * Uses the default component. A given root supplies layout parameters, and it receives the tree
   * only if attachToRoot is true.
   */
  @NonNull
  public static PlayAnytimeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeChatBinding>inflateInternal(inflater, R.layout.play_anytime_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root that need a parent
   * are not applied.
   */
  @NonNull
  public static PlayAnytimeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAnytimeChatBinding>inflateInternal(inflater, R.layout.play_anytime_chat, null, false, component);
  }

  /**
   * Expects a view inflated from play_anytime_chat, because the result is cast to this type.
   */
  public static PlayAnytimeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayAnytimeChatBinding)bind(component, view, R.layout.play_anytime_chat);
  }
}
