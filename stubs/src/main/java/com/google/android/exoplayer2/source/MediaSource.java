// Stand-in for ExoPlayer 2 (old API, not served at a fitting version): the media the player plays.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
