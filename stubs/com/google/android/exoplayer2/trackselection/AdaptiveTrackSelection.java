// Stand-in for ExoPlayer 2's AdaptiveTrackSelection: only its Factory, which a track selector is
// made with; the stand-in player has a single track.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
