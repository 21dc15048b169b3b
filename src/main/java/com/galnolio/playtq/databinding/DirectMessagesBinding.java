/*
 * Gives typed, final references to the twelve views of the direct_messages layout, among them the
 * message list, the text input and its send button, a progress bar, and the recipient's name and
 * circular image. The static inflate methods create the layout, and the bind methods wrap an
 * existing view from it. Both go through ViewDataBinding, which creates the concrete subclass and
 * passes the views to the protected constructor. Overloads without a component use
 * DataBindingUtil's default component, and the overloads that take a component are deprecated.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.CustomConstraintLayout;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DirectMessagesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as the project's CustomConstraintLayout, so the view in that slot must be of that class
   * or the cast in the implementation fails.
   */
  @NonNull
  public final CustomConstraintLayout mainScreen;

  @NonNull
  public final TQChatEditText messageInput;

  @NonNull
  public final TextView nameOfRecipient;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton sendComment;

  /**
   * A ConstraintLayout Group holds no children. It changes the visibility of the views it
   * references all together.
   */
  @NonNull
  public final Group showProfile;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Parameters follow the lexicographic field order, and _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected DirectMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton closeOnMore, ConstraintLayout constraintLayout,
      ConstraintLayout header, CustomConstraintLayout mainScreen, TQChatEditText messageInput,
      TextView nameOfRecipient, ProgressBar progress, RecyclerView recyclerView,
      ImageButton sendComment, Group showProfile, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeOnMore = closeOnMore;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.mainScreen = mainScreen;
    this.messageInput = messageInput;
    this.nameOfRecipient = nameOfRecipient;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.sendComment = sendComment;
    this.showProfile = showProfile;
    this.userImage = userImage;
  }

  @NonNull
  public static DirectMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. Otherwise root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.direct_messages and returns the binding that the library
    // maps to that layout.
    return ViewDataBinding.<DirectMessagesBinding>inflateInternal(inflater, R.layout.direct_messages, root, attachToRoot, component);
  }

  @NonNull
  public static DirectMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, since the overload below passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DirectMessagesBinding>inflateInternal(inflater, R.layout.direct_messages, null, false, component);
  }

  @NonNull
  public static DirectMessagesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from direct_messages instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this type for R.layout.direct_messages.
    return (DirectMessagesBinding)bind(component, view, R.layout.direct_messages);
  }
}
