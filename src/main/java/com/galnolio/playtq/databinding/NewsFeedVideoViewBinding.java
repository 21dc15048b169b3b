/*
 * Abstract binding for the news_feed_video_view layout that holds its views, among them a
 * TQVideoRecyclerView and a toast row, as public final fields set once by the protected
 * constructor. The parent records the root and the observed-field count before the fields are
 * stored. The inflate methods create the tree from R.layout.news_feed_video_view, and bind returns
 * the binding of a view already inflated from it. Overloads that omit a component pass
 * DataBindingUtil's default.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class NewsFeedVideoViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton closeOnVideo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.LinearLayout toast;
    @NonNull
    public final android.widget.ImageView toastImage;
    @NonNull
    public final android.widget.TextView toastText;
    @NonNull
    public final com.galnolio.playtq.feed.helpers.TQVideoRecyclerView videos;

    /**
     * Parameter order must match the casts in NewsFeedVideoViewBindingImpl, which pass slot 0 as
     * constraintLayout and slot 1 as videos.
     */
    protected NewsFeedVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeOnVideo
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.LinearLayout toast
        , android.widget.ImageView toastImage
        , android.widget.TextView toastText
        , com.galnolio.playtq.feed.helpers.TQVideoRecyclerView videos
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeOnVideo = closeOnVideo;
        this.constraintLayout = constraintLayout;
        this.toast = toast;
        this.toastImage = toastImage;
        this.toastText = toastText;
        this.videos = videos;
    }

    /**
     * attachToRoot true adds the tree to root, while false uses root only for layout parameters.
     */
    @NonNull
    public static NewsFeedVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewsFeedVideoViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_video_view, root, attachToRoot, component);
    }
    @NonNull
    public static NewsFeedVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    @NonNull
    @Deprecated
    public static NewsFeedVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (NewsFeedVideoViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_video_view, null, false, component);
    }
    @NonNull
    public static NewsFeedVideoViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedVideoViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The generic bind result is cast, so a view whose binding is of another class throws
        // ClassCastException.
        return (NewsFeedVideoViewBinding)bind(component, view, R.layout.news_feed_video_view);
    }
}
