// Stand-in for ExoPlayer 2's MediaSource: the media a player is prepared with, here only its Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
