// Stand-in for ExoPlayer 2 (old API, not served at a fitting version): the player, handing playback on to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import java.io.IOException;

public class SimpleExoPlayer {
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void prepare(MediaSource mediaSource) {
        player.reset();
        prepared = false;
        try {
            player.setDataSource(context, mediaSource.getUri());
            // Prepares synchronously on the calling thread and throws on a bad source, whereas
            // ExoPlayer prepares on its own thread and reports errors to its listeners.
            player.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot play " + mediaSource.getUri(), e);
        }
        prepared = true;
        if (playWhenReady) player.start();
    }

    public void seekTo(long positionMs) {
        if (prepared) player.seekTo((int) positionMs);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) return;
        if (playWhenReady) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        }
    }

    public void stop(boolean reset) {
        if (prepared) player.stop();
        prepared = false;
        if (reset) player.reset();
    }

    public void release() {
        prepared = false;
        player.release();
    }
}
