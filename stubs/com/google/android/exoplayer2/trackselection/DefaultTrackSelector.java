// Stand-in for ExoPlayer 2's DefaultTrackSelector: what ExoPlayerFactory is given to choose tracks
// with; the stand-in player has a single track.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
