// Stand-in for ExoPlayer 2's DataSource: only its Factory type, which says where media bytes would
// be read from (the stand-in player decodes none).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
