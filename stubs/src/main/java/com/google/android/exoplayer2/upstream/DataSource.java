// Stand-in for ExoPlayer 2 (old API, not served at a fitting version): MediaPlayer reads the media itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
