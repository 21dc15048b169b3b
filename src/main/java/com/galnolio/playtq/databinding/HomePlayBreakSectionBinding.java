/*
 * Gives typed access to four views of the home_play_break_section layout, along with the static
 * calls that create or attach a binding for it. Callers either inflate the layout with one of the
 * inflate overloads or wrap an already inflated view with bind. Both routes go through
 * ViewDataBinding, which builds the concrete subclass registered for
 * R.layout.home_play_break_section. That subclass's constructor then fills the final view fields
 * here. The fields are set once and never reassigned, so a holder can keep the binding as long as
 * it keeps the view tree.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class HomePlayBreakSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout friendsSection;

  @NonNull
  public final LinearLayout playNow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected HomePlayBreakSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout friendsSection, LinearLayout playNow, TextView subtitle, TextView title) {
    // The local field count goes to ViewDataBinding before any view is stored. The shown subclass
    // passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsSection = friendsSection;
    this.playNow = playNow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static HomePlayBreakSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one. The four-argument
    // overload does the inflating, and adds the result to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePlayBreakSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding, not the view. Use getRoot() on the result to reach the
    // inflated view.
    return ViewDataBinding.<HomePlayBreakSectionBinding>inflateInternal(inflater, R.layout.home_play_break_section, root, attachToRoot, component);
  }

  @NonNull
  public static HomePlayBreakSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePlayBreakSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout params declared on the layout's root are
    // not applied, and the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<HomePlayBreakSectionBinding>inflateInternal(inflater, R.layout.home_play_break_section, null, false, component);
  }

  public static HomePlayBreakSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePlayBreakSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, so the view passed in is expected
    // to be the root of a home_play_break_section inflation.
    return (HomePlayBreakSectionBinding)bind(component, view, R.layout.home_play_break_section);
  }
}
