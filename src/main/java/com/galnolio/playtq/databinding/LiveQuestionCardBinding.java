/*
 * Exposes four views of the live question card as non-null final fields: a Lottie countdown
 * animation, an index text, a container for answer options and the question text. It also offers
 * static factories that produce an instance. The overloads without a component forward to the
 * deprecated ones using the default component. Those pass R.layout.live_question_card to the data
 * binding runtime, which builds the concrete subclass and hands the views to the protected
 * constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of live_question_card.
 */
public abstract class LiveQuestionCardBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView countdownAnim;

  @NonNull
  public final TextView qIndex;

  @NonNull
  public final LinearLayout questionOptionsList;

  @NonNull
  public final TextView questionText;

  /**
   * Only a subclass calls this, passing views it has already cast. _localFieldCount tells the
   * runtime how many observable fields to watch; the card implementation passes 0.
   */
  protected LiveQuestionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView countdownAnim, TextView qIndex, LinearLayout questionOptionsList, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownAnim = countdownAnim;
    this.qIndex = qIndex;
    this.questionOptionsList = questionOptionsList;
    this.questionText = questionText;
  }

  /**
   * When attachToRoot is true the inflated card is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static LiveQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveQuestionCardBinding>inflateInternal(inflater, R.layout.live_question_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static LiveQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveQuestionCardBinding>inflateInternal(inflater, R.layout.live_question_card, null, false, component);
  }

  /**
   * view should be the root of an inflated live_question_card, because the two-argument overload
   * casts the runtime's result to this type.
   */
  @NonNull
  public static LiveQuestionCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveQuestionCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveQuestionCardBinding)bind(component, view, R.layout.live_question_card);
  }
}
