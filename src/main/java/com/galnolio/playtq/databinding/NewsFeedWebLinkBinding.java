/*
 * Exposes four views of the news feed web link layout as non-null final fields: a close button, a
 * title text, a progress bar and a WebView. Static factories create an instance. The overloads
 * without a component pass the default component to the deprecated ones, which hand
 * R.layout.news_feed_web_link to the data binding runtime. The runtime then creates the concrete
 * subclass and feeds the views into the protected constructor.
 */
package com.galnolio.playtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

/**
 * Typed handle to the id'd views of news_feed_web_link.
 */
public abstract class NewsFeedWebLinkBinding extends ViewDataBinding {
  @NonNull
  public final Button closeOnMore;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * The subclass passes views in this parameter order, taken from slots 1 to 4. closeOnMore is a
   * Button in this layout, unlike the ImageButton bound under the same id in the birthday layout.
   */
  protected NewsFeedWebLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeOnMore, TextView newsTitle, ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOnMore = closeOnMore;
    this.newsTitle = newsTitle;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true. Otherwise root, if present,
   * only shapes the layout parameters.
   */
  @NonNull
  public static NewsFeedWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFeedWebLinkBinding>inflateInternal(inflater, R.layout.news_feed_web_link, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static NewsFeedWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFeedWebLinkBinding>inflateInternal(inflater, R.layout.news_feed_web_link, null, false, component);
  }

  /**
   * The given view must be the root of a news_feed_web_link layout, since the overload below casts
   * the runtime result to this type.
   */
  @NonNull
  public static NewsFeedWebLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFeedWebLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsFeedWebLinkBinding)bind(component, view, R.layout.news_feed_web_link);
  }
}
