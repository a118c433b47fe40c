// Stand-in for ExoPlayer 2 (old API, not served at a fitting version): MediaPlayer extracts the media itself.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
