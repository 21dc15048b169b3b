/*
 * Gives typed references to the views of the other_user_top_profile_section layout, such as the
 * name, bio, counters, follow buttons and image, so callers skip findViewById. Callers get an
 * instance from a static inflate method or from bind on a view already inflated from that layout.
 * Each of these goes through ViewDataBinding with that layout id, and the concrete subclass sets
 * every final field once in its constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The class is abstract, so only a subclass that finds the views in the inflated tree can build
 * it; the static factories return that subclass typed as this class.
 */
public abstract class OtherUserTopProfileSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bioOther;

  @NonNull
  public final View dash;

  @NonNull
  public final View dash1;

  @NonNull
  public final ImageButton dm;

  @NonNull
  public final Button follow;

  @NonNull
  public final TextView followersCountOther;

  @NonNull
  public final ConstraintLayout followersOther;

  @NonNull
  public final TextView followingCountOther;

  @NonNull
  public final ConstraintLayout followingOther;

  @NonNull
  public final View fs;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView nameOther;

  @NonNull
  public final ShimmerLayout otherShimmer;

  @NonNull
  public final LinearLayout playWithFriend;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView1523;

  @NonNull
  public final TextView textView1524;

  @NonNull
  public final TextView tqIqCountOther;

  @NonNull
  public final ConstraintLayout tqIqOther;

  @NonNull
  public final ImageButton unfollow;

  @NonNull
  public final CircleImageView userImageOther;

  @NonNull
  public final TextView usernameOther;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Every view arrives already cast to its type. The parameter order must match the subclass's
   * argument order, because two views of the same type, such as any two of the TextViews, could be
   * swapped without a compile error and bound to the wrong fields.
   */
  protected OtherUserTopProfileSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bioOther, View dash, View dash1, ImageButton dm,
      Button follow, TextView followersCountOther, ConstraintLayout followersOther,
      TextView followingCountOther, ConstraintLayout followingOther, View fs, Group group,
      TextView nameOther, ShimmerLayout otherShimmer, LinearLayout playWithFriend,
      TextView textView152, TextView textView1523, TextView textView1524, TextView tqIqCountOther,
      ConstraintLayout tqIqOther, ImageButton unfollow, CircleImageView userImageOther,
      TextView usernameOther, View view, View view3, View view4) {
    // The local field count is the number of observable fields the binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bioOther = bioOther;
    this.dash = dash;
    this.dash1 = dash1;
    this.dm = dm;
    this.follow = follow;
    this.followersCountOther = followersCountOther;
    this.followersOther = followersOther;
    this.followingCountOther = followingCountOther;
    this.followingOther = followingOther;
    this.fs = fs;
    this.group = group;
    this.nameOther = nameOther;
    this.otherShimmer = otherShimmer;
    this.playWithFriend = playWithFriend;
    this.textView152 = textView152;
    this.textView1523 = textView1523;
    this.textView1524 = textView1524;
    this.tqIqCountOther = tqIqCountOther;
    this.tqIqOther = tqIqOther;
    this.unfollow = unfollow;
    this.userImageOther = userImageOther;
    this.usernameOther = usernameOther;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Uses the default component from DataBindingUtil. If root is given and attachToRoot is true,
   * the tree is added to it; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static OtherUserTopProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherUserTopProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherUserTopProfileSectionBinding>inflateInternal(inflater, R.layout.other_user_top_profile_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root that need a
   * parent are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static OtherUserTopProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherUserTopProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherUserTopProfileSectionBinding>inflateInternal(inflater, R.layout.other_user_top_profile_section, null, false, component);
  }

  /**
   * The view should come from other_user_top_profile_section, because the component overload casts
   * the result of binding that layout id to this type.
   */
  public static OtherUserTopProfileSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherUserTopProfileSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OtherUserTopProfileSectionBinding)bind(component, view, R.layout.other_user_top_profile_section);
  }
}
