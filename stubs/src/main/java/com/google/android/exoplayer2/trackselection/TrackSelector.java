// Stand-in for ExoPlayer 2 (old API, not served at a fitting version): chooses tracks; MediaPlayer plays the one track a clip has.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
