/*
 * Exposes the id'd parts of live_question as typed fields. These are a nested LiveGameChatBinding
 * for the included chat layout, a FrameLayout for the question cards, a round progress text, a
 * round-to-round layout, and a toast layout with its text. The static inflate and bind entry
 * points all end in the library's inflateInternal or bind with R.layout.live_question. Overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of live_question.
 */
public abstract class LiveQuestionBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view: the included chat layout gets its own binding, which the
   * subclass keeps in step with this one.
   */
  @NonNull
  public final LiveGameChatBinding chatSection;

  /**
   * The FrameLayout with id question_card_stack_view, from slot 2.
   */
  @NonNull
  public final FrameLayout questionCardStackView;

  @NonNull
  public final TextView roundProgress;

  @NonNull
  public final LinearLayout roundToRoundLayout;

  /**
   * The toast container; its text lives in toastText, a separate id'd view.
   */
  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final TextView toastText;

  /**
   * Parameter order matches slots 1 to 6 of the subclass, with the included binding first at slot
   * 1.
   */
  protected LiveQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, LiveGameChatBinding chatSection, FrameLayout questionCardStackView, TextView roundProgress, LinearLayout roundToRoundLayout, LinearLayout toast, TextView toastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatSection = chatSection;
    this.questionCardStackView = questionCardStackView;
    this.roundProgress = roundProgress;
    this.roundToRoundLayout = roundToRoundLayout;
    this.toast = toast;
    this.toastText = toastText;
  }

  @NonNull
  public static LiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.live_question and returns the binding the library builds, including the
    // nested chat binding.
    return ViewDataBinding.<LiveQuestionBinding>inflateInternal(inflater, R.layout.live_question, root, attachToRoot, component);
  }

  @NonNull
  public static LiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<LiveQuestionBinding>inflateInternal(inflater, R.layout.live_question, null, false, component);
  }

  @NonNull
  public static LiveQuestionBinding bind(@NonNull View view) {
    // For a view inflated from this layout; another layout makes the cast below fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a binding already stored on the view when there is one.
    return (LiveQuestionBinding)bind(component, view, R.layout.live_question);
  }
}
