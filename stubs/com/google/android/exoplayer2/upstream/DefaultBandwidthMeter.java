// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: the bandwidth estimate an adaptive track
// selection would use; the stand-in player has one track and measures nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
