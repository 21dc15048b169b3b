/*
 * Holds typed references to the views of the play_anytime_non_tq_friends layout. It gets them
 * either by inflating that layout or by binding a view already inflated from it. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.play_anytime_non_tq_friends. The subclass PlayAnytimeNonTqFriendsBindingImpl then hands
 * the located views to the protected constructor, which stores them in final public fields.
 * Callers read those fields directly instead of searching the view tree.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.R;
import com.galnolio.playtq.views.customviews.TQChatEditText;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Abstract: PlayAnytimeNonTqFriendsBindingImpl extends it and supplies the dirty-flag handling and
 * binding execution, while this class only carries the view references and the factory methods.
 */
public abstract class PlayAnytimeNonTqFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button addContact;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ImageButton img;

  @NonNull
  public final TextView noContact;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TQChatEditText searchFriends;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  /**
   * The plain View fields from here down expose only the View API, so a caller needing anything
   * more specific must cast; the constructor fills each one from the parameter of the same name.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  @NonNull
  public final View view1212;

  @NonNull
  public final View view1231;

  @NonNull
  public final View view1321;

  @NonNull
  public final View view1341;

  @NonNull
  public final View view141;

  @NonNull
  public final View view1421;

  @NonNull
  public final View view1921;

  @NonNull
  public final View view2291;

  @NonNull
  public final View view22931;

  @NonNull
  public final View view291;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view9;

  @NonNull
  public final View view91;

  /**
   * Parameters follow field declaration order, not the slot order used when the views are located.
   * Each view must therefore arrive in this exact position: swapping two View arguments still
   * compiles but leaves fields pointing at the wrong views. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected PlayAnytimeNonTqFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addContact, ConstraintLayout emptyState, ImageButton img, TextView noContact,
      RecyclerView recyclerView, TQChatEditText searchFriends, ShimmerLayout shimmer,
      TextView textView2, TextView textView5,
      View view, View view12, View view1212, View view1231, View view1321, View view1341,
      View view141, View view1421, View view1921, View view2291, View view22931, View view291,
      View view3, View view4, View view9, View view91) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
    this.emptyState = emptyState;
    this.img = img;
    this.noContact = noContact;
    this.recyclerView = recyclerView;
    this.searchFriends = searchFriends;
    this.shimmer = shimmer;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.view = view;
    this.view12 = view12;
    this.view1212 = view1212;
    this.view1231 = view1231;
    this.view1321 = view1321;
    this.view1341 = view1341;
    this.view141 = view141;
    this.view1421 = view1421;
    this.view1921 = view1921;
    this.view2291 = view2291;
    this.view22931 = view22931;
    this.view291 = view291;
    this.view3 = view3;
    this.view4 = view4;
    this.view9 = view9;
    this.view91 = view91;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the parent only supplies
   * layout parameters, and the returned root is not added to it.
   */
  @NonNull
  public static PlayAnytimeNonTqFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimeNonTqFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding for its root; the
    // explicit type argument lets the result come back typed without a cast.
    return ViewDataBinding.<PlayAnytimeNonTqFriendsBinding>inflateInternal(inflater, R.layout.play_anytime_non_tq_friends, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root gets no layout parameters from one, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static PlayAnytimeNonTqFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAnytimeNonTqFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path with a null parent and attachToRoot false.
    return ViewDataBinding.<PlayAnytimeNonTqFriendsBinding>inflateInternal(inflater, R.layout.play_anytime_non_tq_friends, null, false, component);
  }

  /**
   * For a view already inflated from play_anytime_non_tq_friends; delegates with the default
   * component.
   */
  public static PlayAnytimeNonTqFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAnytimeNonTqFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call is given the layout id so it can produce the binding for this layout; the
    // cast narrows its ViewDataBinding result to this type.
    return (PlayAnytimeNonTqFriendsBinding)bind(component, view, R.layout.play_anytime_non_tq_friends);
  }
}
