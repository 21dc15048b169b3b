/*
 * Exposes the id'd views of user_qr_code as typed final fields. These include the QR image, the
 * user's picture and name, a close button, three ConstraintLayout Groups, and numbered text views
 * and image buttons whose names are kept as the layout gives them. An instance comes from
 * inflating the layout or from binding a view already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated ones
 * that accept it. The subclass passes every view in through the protected constructor, and after
 * that the fields are never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of user_qr_code.
 */
public abstract class UserQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actualQr;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageButton closeOnMore;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * downloadGroup, scanGroup and shareGroup are ConstraintLayout Groups. Setting a Group's
   * visibility applies it to every view the Group references. Change those views' visibility
   * through the Group; a visibility set on a referenced view directly is overwritten by the Group
   * on the next layout pass.
   */
  @NonNull
  public final Group downloadGroup;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView hiThere;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final TextView scanCodeImage;

  @NonNull
  public final Group scanGroup;

  @NonNull
  public final Group shareGroup;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * The twenty-one view parameters follow slot order 1 to 21 of the subclass's id table. If the
   * two sides fall out of step, a cast fails. Worse, same-typed views pair silently with the wrong
   * fields: swapping textView17 and textView18 still compiles and runs, but each field then holds
   * the other's view.
   */
  protected UserQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actualQr, CardView cardView2, ImageButton closeOnMore, ConstraintLayout constraintLayout2, Group downloadGroup, ConstraintLayout header, TextView hiThere, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, TextView scanCodeImage, Group scanGroup, Group shareGroup, TextView textView17, TextView textView18, TextView textView19, TextView textView21, TextView textView22, CircleImageView userImage, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualQr = actualQr;
    this.cardView2 = cardView2;
    this.closeOnMore = closeOnMore;
    this.constraintLayout2 = constraintLayout2;
    this.downloadGroup = downloadGroup;
    this.header = header;
    this.hiThere = hiThere;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageButton7 = imageButton7;
    this.scanCodeImage = scanCodeImage;
    this.scanGroup = scanGroup;
    this.shareGroup = shareGroup;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static UserQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only takes layout params from root.
    return ViewDataBinding.<UserQrCodeBinding>inflateInternal(inflater, R.layout.user_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static UserQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserQrCodeBinding>inflateInternal(inflater, R.layout.user_qr_code, null, false, component);
  }

  @NonNull
  public static UserQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from user_qr_code; the generic bind's ViewDataBinding result is cast
    // down to this type.
    return (UserQrCodeBinding)bind(component, view, R.layout.user_qr_code);
  }
}
