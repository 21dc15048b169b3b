/*
 * Holds references to the eleven views of the live_game_chat layout and offers static factories
 * that turn that layout into an instance. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, each with
 * R.layout.live_game_chat. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). LiveGameGameOverBinding in this package holds one of
 * these as its chatSection, so the same fields serve the chat embedded in that screen.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveGameChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final RelativeLayout chatListLayout;

  @NonNull
  public final ImageButton getExtraLife;

  @NonNull
  public final TQChatEditText messageInput;

  @NonNull
  public final ImageButton openChat;

  @NonNull
  public final LinearLayout stickyChatItem;

  @NonNull
  public final TextView stickyMessage;

  /**
   * CircleImageView is an ImageView subclass that draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView stickyUserImage;

  @NonNull
  public final RecyclerView suggestionBox;

  @NonNull
  public final ImageButton verifiedBadge;

  /**
   * Called only by subclasses with views already resolved from the hierarchy. _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected LiveGameChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatLayout, RecyclerView chatList, RelativeLayout chatListLayout,
      ImageButton getExtraLife, TQChatEditText messageInput, ImageButton openChat,
      LinearLayout stickyChatItem, TextView stickyMessage, CircleImageView stickyUserImage,
      RecyclerView suggestionBox, ImageButton verifiedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.chatList = chatList;
    this.chatListLayout = chatListLayout;
    this.getExtraLife = getExtraLife;
    this.messageInput = messageInput;
    this.openChat = openChat;
    this.stickyChatItem = stickyChatItem;
    this.stickyMessage = stickyMessage;
    this.stickyUserImage = stickyUserImage;
    this.suggestionBox = suggestionBox;
    this.verifiedBadge = verifiedBadge;
  }

  @NonNull
  public static LiveGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated hierarchy only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<LiveGameChatBinding>inflateInternal(inflater, R.layout.live_game_chat, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGameChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LiveGameChatBinding>inflateInternal(inflater, R.layout.live_game_chat, null, false, component);
  }

  public static LiveGameChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGameChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated live_game_chat hierarchy. The cast narrows the
    // base class's ViewDataBinding result.
    return (LiveGameChatBinding)bind(component, view, R.layout.live_game_chat);
  }
}
