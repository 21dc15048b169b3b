package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of activity_cash_out.
 */
public abstract class ActivityCashOutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cashOutLayout;

  @NonNull
  public final TextView cashPrize;

  @NonNull
  public final ImageButton closeCashout;

  @NonNull
  public final EditText etBankAccInput;

  @NonNull
  public final EditText etPaypalEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button save;

  @NonNull
  public final MaterialSpinner spBankName;

  protected ActivityCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cashOutLayout, TextView cashPrize, ImageButton closeCashout, EditText etBankAccInput, EditText etPaypalEmail, ProgressBar progressBar, Button save, MaterialSpinner spBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashOutLayout = cashOutLayout;
    this.cashPrize = cashPrize;
    this.closeCashout = closeCashout;
    this.etBankAccInput = etBankAccInput;
    this.etPaypalEmail = etPaypalEmail;
    this.progressBar = progressBar;
    this.save = save;
    this.spBankName = spBankName;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashOutBinding>inflateInternal(inflater, R.layout.activity_cash_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashOutBinding>inflateInternal(inflater, R.layout.activity_cash_out, null, false, component);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCashOutBinding)bind(component, view, R.layout.activity_cash_out);
  }
}
