// Stand-in for ExoPlayer 2 (old API, not served at a fitting version).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
