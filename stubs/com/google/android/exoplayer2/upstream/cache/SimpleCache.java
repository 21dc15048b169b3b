// Stand-in for ExoPlayer 2's SimpleCache: the folder a media cache keeps, made if missing.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class SimpleCache {
    private final File cacheDir;
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }

    public File getCacheDir() {
        return cacheDir;
    }
}
