// Stand-in for ExoPlayer 2's SimpleExoPlayer (ExoPlayer is not rebuilt here): a player that decodes
// nothing. prepare() buffers while Android's MediaMetadataRetriever reads the media's duration,
// then reports READY; while READY and playWhenReady its clock runs, and at the duration it reports
// ENDED. A source that cannot be read is reported as a player error.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    /**
     * Listeners and the end timer always run on the main looper here, whereas ExoPlayer calls back
     * on the looper of the thread that built it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::onEnd;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long clockStartedAt = -1;
    private int preparation;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        final int current = ++preparation;
        stopClock();
        positionMs = 0;
        durationMs = TIME_UNSET;
        setState(STATE_BUFFERING);
        final Uri uri = mediaSource.getUri();
        new Thread(() -> {
            try {
                long duration = readDurationMs(uri);
                main.post(() -> {
                    if (current != preparation) return;
                    durationMs = duration;
                    setState(STATE_READY);
                });
            } catch (RuntimeException e) {
                main.post(() -> {
                    if (current != preparation) return;
                    setState(STATE_IDLE);
                    for (EventListener listener : listeners) listener.onPlayerError(new ExoPlaybackException(e));
                });
            }
        }, "SimpleExoPlayer").start();
    }

    private long readDurationMs(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) retriever.setDataSource(uri.toString(), new HashMap<>());
            else retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? TIME_UNSET : Long.parseLong(duration);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updateClock();
        notifyState();
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = clockStartedAt < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - clockStartedAt;
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        stopClock();
        this.positionMs = Math.max(0, positionMs);
        // A seek never goes through BUFFERING here, unlike ExoPlayer, which buffers at the new
        // position before reporting READY again.
        if (state == STATE_ENDED && (durationMs == TIME_UNSET || this.positionMs < durationMs)) setState(STATE_READY);
        else updateClock();
    }

    @Override
    public void release() {
        preparation++;
        stopClock();
        state = STATE_IDLE;
        listeners.clear();
    }

    private void setState(int state) {
        this.state = state;
        updateClock();
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    /** The clock runs only while READY and playWhenReady. */
    private void updateClock() {
        boolean running = state == STATE_READY && playWhenReady;
        if (running && clockStartedAt < 0) {
            clockStartedAt = SystemClock.elapsedRealtime();
            if (durationMs != TIME_UNSET) main.postDelayed(end, Math.max(0, durationMs - positionMs));
        } else if (!running) {
            stopClock();
        }
    }

    private void stopClock() {
        if (clockStartedAt >= 0) positionMs = getCurrentPosition();
        clockStartedAt = -1;
        main.removeCallbacks(end);
    }

    private void onEnd() {
        stopClock();
        positionMs = durationMs;
        setState(STATE_ENDED);
    }
}
