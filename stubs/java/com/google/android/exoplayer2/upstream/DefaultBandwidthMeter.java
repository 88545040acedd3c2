// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (not served here).
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
