/*
 * Abstract binding for the news_feed_view_more layout. Its views include a WebView, a header with
 * close and menu buttons, like, comment and share counters, three arrow buttons with a play row
 * and an overlay, and a toast row. Each view is a public final field set once by the protected
 * constructor from what a subclass passes in, so callers use them directly without lookups. The
 * static inflate methods build the tree from R.layout.news_feed_view_more and return its binding,
 * and bind wraps a view already inflated from that layout. Overloads that omit a component use
 * DataBindingUtil's default.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class NewsFeedViewMoreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton arrow1;
    @NonNull
    public final android.widget.ImageButton arrow2;
    @NonNull
    public final android.widget.ImageButton arrow3;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.ImageButton closeOnMore;
    @NonNull
    public final android.widget.TextView commentCountMore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView fun;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout funPart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final android.widget.TextView likeMore;
    @NonNull
    public final android.widget.ImageButton menuItemMore;
    @NonNull
    public final android.widget.TextView newsTitle;
    @NonNull
    public final android.widget.TextView now;
    @NonNull
    public final android.view.View overlay;
    @NonNull
    public final android.widget.LinearLayout playNow;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView quizLabel;
    @NonNull
    public final android.widget.TextView shareMoreCount;
    @NonNull
    public final android.widget.LinearLayout toast;
    @NonNull
    public final android.widget.ImageView toastImage;
    @NonNull
    public final android.widget.TextView toastText;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Twenty-three views arrive in field order after the parent's three arguments. A subclass must
     * pass them in exactly this order, because same-typed neighbours such as arrow1, arrow2 and
     * arrow3 would be swapped silently with no cast error.
     */
    protected NewsFeedViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton arrow1
        , android.widget.ImageButton arrow2
        , android.widget.ImageButton arrow3
        , androidx.cardview.widget.CardView card
        , android.widget.ImageButton closeOnMore
        , android.widget.TextView commentCountMore
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.TextView fun
        , androidx.constraintlayout.widget.ConstraintLayout funPart
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.widget.TextView likeMore
        , android.widget.ImageButton menuItemMore
        , android.widget.TextView newsTitle
        , android.widget.TextView now
        , android.view.View overlay
        , android.widget.LinearLayout playNow
        , android.widget.ProgressBar progressBar
        , android.widget.TextView quizLabel
        , android.widget.TextView shareMoreCount
        , android.widget.LinearLayout toast
        , android.widget.ImageView toastImage
        , android.widget.TextView toastText
        , android.webkit.WebView webview
    ) {
        // The parent has to record the root and the observed-field count first, since the fields
        // below are final and set only once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.card = card;
        this.closeOnMore = closeOnMore;
        this.commentCountMore = commentCountMore;
        this.constraintLayout = constraintLayout;
        this.fun = fun;
        this.funPart = funPart;
        this.header = header;
        this.likeMore = likeMore;
        this.menuItemMore = menuItemMore;
        this.newsTitle = newsTitle;
        this.now = now;
        this.overlay = overlay;
        this.playNow = playNow;
        this.progressBar = progressBar;
        this.quizLabel = quizLabel;
        this.shareMoreCount = shareMoreCount;
        this.toast = toast;
        this.toastImage = toastImage;
        this.toastText = toastText;
        this.webview = webview;
    }

    /**
     * attachToRoot true adds the tree to root, while false uses root only for layout parameters,
     * and root may then be null.
     */
    @NonNull
    public static NewsFeedViewMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedViewMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id, and the cast expects that layout's binding
        // to be of this class.
        return (NewsFeedViewMoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_view_more, root, attachToRoot, component);
    }
    @NonNull
    public static NewsFeedViewMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached until
        // the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedViewMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (NewsFeedViewMoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_view_more, null, false, component);
    }
    /**
     * Looks up, with the default component, the binding for a view already inflated from
     * news_feed_view_more.
     */
    @NonNull
    public static NewsFeedViewMoreBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedViewMoreBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The generic bind result is cast, so a view whose binding is of another class throws
        // ClassCastException here.
        return (NewsFeedViewMoreBinding)bind(component, view, R.layout.news_feed_view_more);
    }
}
