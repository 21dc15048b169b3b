/*
 * Lazily builds one SimpleCache in the "media" folder under the app's cache directory, with a
 * least-recently-used evictor capped at 100 × 1024 × 1024 bytes. It keeps the cache in a
 * file-level variable so every later call returns the same instance, because ExoPlayer allows only
 * one SimpleCache per folder.
 */
package com.galnolio.playtq.utils

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

private var cache: SimpleCache? = null;

class VideoCache {
    companion object {
        fun getInstance(context: Context): SimpleCache {
            return cache ?: run {
                val file = File(context.cacheDir, "media");
                val exoPlayerCacheSize: Long = 100 * 1024 * 1024
                val evictor = LeastRecentlyUsedCacheEvictor(exoPlayerCacheSize);
                val result = SimpleCache(file, evictor);

                cache = result
                result
            }
        }
    }
}
