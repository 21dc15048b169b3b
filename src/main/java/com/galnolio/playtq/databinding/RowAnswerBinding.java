/*
 * Gives a typed binding for the row_answer layout, exposing the answer ConstraintLayout, the
 * optionText and percentage TextViews and the plain percButton view as final public fields. The
 * Impl sets them once from mapped slots 1 to 4, and the root stays private to the Impl. The
 * component-free overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass R.layout.row_answer to ViewDataBinding.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of row_answer.
 */
public abstract class RowAnswerBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views; answer is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout answer;

  @NonNull
  public final TextView optionText;

  /**
   * Held as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View percButton;

  @NonNull
  public final TextView percentage;

  /**
   * Parameter order answer, optionText, percButton, percentage matches slots 1 to 4 as cast in the
   * Impl.
   */
  protected RowAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout answer, TextView optionText, View percButton, TextView percentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.optionText = optionText;
    this.percButton = percButton;
    this.percentage = percentage;
  }

  @NonNull
  public static RowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_answer and casts the binding ViewDataBinding returns.
    return ViewDataBinding.<RowAnswerBinding>inflateInternal(inflater, R.layout.row_answer, root, attachToRoot, component);
  }

  @NonNull
  public static RowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<RowAnswerBinding>inflateInternal(inflater, R.layout.row_answer, null, false, component);
  }

  @NonNull
  public static RowAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_answer; the cast fails if the view's layout differs.
    return (RowAnswerBinding)bind(component, view, R.layout.row_answer);
  }
}
