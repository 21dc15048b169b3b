// Stand-in for ExoPlayer 2's Player (the API before 2.12; ExoPlayer is not rebuilt here): the
// playback states and the listener that is told of them.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    abstract class DefaultEventListener implements EventListener {
    }

    void addListener(EventListener listener);

    void prepare(MediaSource mediaSource);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    long getDuration();

    long getCurrentPosition();

    int getCurrentWindowIndex();

    void seekTo(int windowIndex, long positionMs);

    void release();
}
