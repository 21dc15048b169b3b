/*
 * Exposes seventeen views of onboarding_invite_friends as public final typed fields. These include
 * image buttons, text views, two plain View lines, a ShareButton, a CircleImageView and a
 * CardView. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads cast the library's binding for an existing root view. The concrete subclass
 * supplies every view through the protected constructor. The overloads without a component forward
 * DataBindingUtil's default component.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.share.widget.ShareButton;
import de.hdodenhof.circleimageview.CircleImageView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of onboarding_invite_friends.
 */
public abstract class OnboardingInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actualQr;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final TextView hiThere;

  @NonNull
  public final ImageButton imageButton4;

  /**
   * Typed only as View, like line2, so it exposes just View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView niceOne;

  @NonNull
  public final TextView orLabel;

  /**
   * Uses the ShareButton type from the share library, so any cast in the subclass depends on that
   * widget being present in the layout at share_facebook.
   */
  @NonNull
  public final ShareButton shareFacebook;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageButton whatsapp;

  /**
   * Each of the seventeen views is assigned once, in the same order as the subclass's slots 1 to
   * 17. The parameter order must not change, because several TextViews and ImageButtons share a
   * type and would swap without error.
   */
  protected OnboardingInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actualQr, CardView cardView, TextView createProfile, ImageButton facebook, TextView hiThere, ImageButton imageButton4, View line, View line2, TextView niceOne, TextView orLabel, ShareButton shareFacebook, TextView skip, TextView textView17, ImageButton twitter, CircleImageView userImage, TextView username, ImageButton whatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualQr = actualQr;
    this.cardView = cardView;
    this.createProfile = createProfile;
    this.facebook = facebook;
    this.hiThere = hiThere;
    this.imageButton4 = imageButton4;
    this.line = line;
    this.line2 = line2;
    this.niceOne = niceOne;
    this.orLabel = orLabel;
    this.shareFacebook = shareFacebook;
    this.skip = skip;
    this.textView17 = textView17;
    this.twitter = twitter;
    this.userImage = userImage;
    this.username = username;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static OnboardingInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the tree comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingInviteFriendsBinding>inflateInternal(inflater, R.layout.onboarding_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return ViewDataBinding.<OnboardingInviteFriendsBinding>inflateInternal(inflater, R.layout.onboarding_invite_friends, null, false, component);
  }

  @NonNull
  public static OnboardingInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an onboarding_invite_friends tree, and the cast narrows the
    // library's result to this type.
    return (OnboardingInviteFriendsBinding)bind(component, view, R.layout.onboarding_invite_friends);
  }
}
