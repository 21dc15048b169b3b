// Stand-in for ExoMedia's VideoView (ExoMedia, like the ExoPlayer it plays with, is not rebuilt
// here): a view that plays its video URI with the stand-in SimpleExoPlayer, so it decodes and shows
// no frames. It reports prepared once the player is READY, completion when it ENDS, and errors.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * In this stub setScaleType only keeps the value for getScaleType, and nothing lays the view out
 * by it, unlike ExoMedia's VideoView, which fits its video to the view by the chosen scale type.
 */
public class VideoView extends FrameLayout {
    private final SimpleExoPlayer player;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private boolean prepared;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = ExoPlayerFactory.newSimpleInstance(context,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (preparedListener != null) preparedListener.onPrepared();
                } else if (playbackState == Player.STATE_ENDED && completionListener != null) {
                    completionListener.onCompletion();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (errorListener != null) errorListener.onError(error);
            }
        });
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setVideoURI(Uri uri) {
        prepared = false;
        player.setPlayWhenReady(false);
        player.prepare(new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory("ExoMedia")).createMediaSource(uri));
    }

    public boolean isPlaying() {
        return player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    public void start() {
        player.setPlayWhenReady(true);
    }

    public void stopPlayback() {
        player.setPlayWhenReady(false);
        player.seekTo(0, 0);
    }
}
