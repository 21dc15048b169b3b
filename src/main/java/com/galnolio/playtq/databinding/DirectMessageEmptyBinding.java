/*
 * Exposes typed, final handles to three buttons of direct_message_empty, which a subclass sets
 * once through the protected constructor. Instances come from the static methods: inflate creates
 * the tree from R.layout.direct_message_empty via inflateInternal, and bind attaches to an
 * existing one. Each overload without a component first supplies
 * DataBindingUtil.getDefaultComponent().
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of direct_message_empty.
 */
public abstract class DirectMessageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button closeOnMore;

  @NonNull
  public final Button menuItemMore;

  @NonNull
  public final Button startChat;

  /**
   * Parameters arrive in the order the subclass reads slots 1, 2 and 3.
   */
  protected DirectMessageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeOnMore, Button menuItemMore, Button startChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.menuItemMore = menuItemMore;
    this.startChat = startChat;
  }

  @NonNull
  public static DirectMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used by callers that pass a component explicitly; the type argument casts the result to this
    // binding.
    return ViewDataBinding.<DirectMessageEmptyBinding>inflateInternal(inflater, R.layout.direct_message_empty, root, attachToRoot, component);
  }

  @NonNull
  public static DirectMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DirectMessageEmptyBinding>inflateInternal(inflater, R.layout.direct_message_empty, null, false, component);
  }

  @NonNull
  public static DirectMessageEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectMessageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns any binding already tagged on view, or else creates one for this layout.
    return (DirectMessageEmptyBinding)bind(component, view, R.layout.direct_message_empty);
  }
}
