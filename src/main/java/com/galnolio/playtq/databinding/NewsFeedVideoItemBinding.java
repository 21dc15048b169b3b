/*
 * Abstract binding for the news_feed_video_item layout that exposes each view of one video card as
 * a public final field, so callers reach the player, thumbnail, loaders, counters and buttons
 * without looking them up by id. A subclass supplies the views through the protected constructor,
 * which stores them after the parent records the root and the observed-field count. The static
 * inflate methods build the tree from R.layout.news_feed_video_item and return its binding, and
 * bind wraps a view already inflated from that layout. Overloads that omit a component pass
 * DataBindingUtil's default component.
 */
package com.galnolio.playtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.R;

public abstract class NewsFeedVideoItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView addComment;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.ImageButton commentButton;
    @NonNull
    public final android.widget.LinearLayout commentOnVideo;
    @NonNull
    public final android.widget.TextView commentOnVideoCount;
    /**
     * Root of the layout; NewsFeedVideoItemBindingImpl passes slot 0 here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageButton likeButton;
    @NonNull
    public final android.widget.LinearLayout likeOnVideo;
    @NonNull
    public final android.widget.TextView likeOnVideoCount;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loader;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.ImageButton share;
    @NonNull
    public final android.widget.LinearLayout shareOnVideo;
    @NonNull
    public final android.widget.TextView shareOnVideoCount;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView sourceImage;
    @NonNull
    public final android.widget.ImageView thumbNail;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView videoView;

    /**
     * Parameters come in the same order as the fields, and NewsFeedVideoItemBindingImpl passes
     * each one cast from its bindings slot, so a change to this signature means a matching change
     * to that call. Adjacent same-typed parameters, such as the TextViews, would be swapped
     * silently if the order drifted. _localFieldCount sizes the parent's table of observed fields.
     */
    protected NewsFeedVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addComment
        , android.widget.TextView caption
        , android.widget.ImageButton commentButton
        , android.widget.LinearLayout commentOnVideo
        , android.widget.TextView commentOnVideoCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageButton likeButton
        , android.widget.LinearLayout likeOnVideo
        , android.widget.TextView likeOnVideoCount
        , com.airbnb.lottie.LottieAnimationView loader
        , android.widget.ProgressBar loading
        , android.widget.ImageButton share
        , android.widget.LinearLayout shareOnVideo
        , android.widget.TextView shareOnVideoCount
        , de.hdodenhof.circleimageview.CircleImageView sourceImage
        , android.widget.ImageView thumbNail
        , com.google.android.exoplayer2.ui.PlayerView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addComment = addComment;
        this.caption = caption;
        this.commentButton = commentButton;
        this.commentOnVideo = commentOnVideo;
        this.commentOnVideoCount = commentOnVideoCount;
        this.constraintLayout = constraintLayout;
        this.likeButton = likeButton;
        this.likeOnVideo = likeOnVideo;
        this.likeOnVideoCount = likeOnVideoCount;
        this.loader = loader;
        this.loading = loading;
        this.share = share;
        this.shareOnVideo = shareOnVideo;
        this.shareOnVideoCount = shareOnVideoCount;
        this.sourceImage = sourceImage;
        this.thumbNail = thumbNail;
        this.videoView = videoView;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
     * only for layout parameters, and root may then be null.
     */
    @NonNull
    public static NewsFeedVideoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedVideoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns that layout's binding, which
        // the cast expects to be of this class.
        return (NewsFeedVideoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_video_item, root, attachToRoot, component);
    }
    /**
     * Same as a null parent with attachToRoot false, so the returned root view has no parent until
     * the caller adds it.
     */
    @NonNull
    public static NewsFeedVideoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedVideoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (NewsFeedVideoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_video_item, null, false, component);
    }
    /**
     * Uses the default component to look up the binding for a view already inflated from
     * news_feed_video_item.
     */
    @NonNull
    public static NewsFeedVideoItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFeedVideoItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of the generic bind is cast, so a view whose binding is of another class
        // throws ClassCastException here.
        return (NewsFeedVideoItemBinding)bind(component, view, R.layout.news_feed_video_item);
    }
}
