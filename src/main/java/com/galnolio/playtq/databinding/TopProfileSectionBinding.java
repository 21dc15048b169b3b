/*
 * Exposes the id'd views of top_profile_section as typed final fields, so callers reach them
 * without findViewById. Callers get an instance by inflating the layout or by binding a view
 * already inflated from it. The overloads with no component argument pass DataBindingUtil's
 * default component on to the deprecated ones that take it. The concrete subclass supplies every
 * view through the protected constructor, and the fields are not reassigned after that.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of top_profile_section.
 */
public abstract class TopProfileSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bio;

  @NonNull
  public final Button editProfile;

  @NonNull
  public final ConstraintLayout followers;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final ConstraintLayout following;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final ConstraintLayout tqIq;

  @NonNull
  public final TextView tqIqCount;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  /**
   * Parameters follow the subclass's slot order 1 to 12. A view added to the layout must go in at
   * the same position here, in the subclass's slot table and in its casts; otherwise two views of
   * the same type could be paired with the wrong fields.
   */
  protected TopProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bio, Button editProfile, ConstraintLayout followers, TextView followersCount, ConstraintLayout following, TextView followingCount, TextView name, ShimmerLayout shimmer, ConstraintLayout tqIq, TextView tqIqCount, CircleImageView userImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bio = bio;
    this.editProfile = editProfile;
    this.followers = followers;
    this.followersCount = followersCount;
    this.following = following;
    this.followingCount = followingCount;
    this.name = name;
    this.shimmer = shimmer;
    this.tqIq = tqIq;
    this.tqIqCount = tqIqCount;
    this.userImage = userImage;
    this.username = username;
  }

  @NonNull
  public static TopProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopProfileSectionBinding>inflateInternal(inflater, R.layout.top_profile_section, root, attachToRoot, component);
  }

  @NonNull
  public static TopProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element,
    // and the caller attaches the returned view itself.
    return ViewDataBinding.<TopProfileSectionBinding>inflateInternal(inflater, R.layout.top_profile_section, null, false, component);
  }

  @NonNull
  public static TopProfileSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopProfileSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from top_profile_section; the generic bind returns a
    // ViewDataBinding, which is cast down to this type.
    return (TopProfileSectionBinding)bind(component, view, R.layout.top_profile_section);
  }
}
