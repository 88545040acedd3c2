// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer (not served here): plays through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;

public class SimpleExoPlayer implements Player {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean playWhenReady;
    private boolean prepared;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            }
        });
    }

    /** Replaces what is playing with the source; it starts once prepared if play-when-ready is set. */
    public void prepare(ExtractorMediaSource mediaSource) {
        prepared = false;
        mediaPlayer.reset();
        try {
            // A source that cannot be set throws IllegalStateException at once here, unlike
            // ExoPlayer, which reports source errors to its listeners.
            mediaPlayer.setDataSource(context, mediaSource.getUri());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mediaPlayer.prepareAsync();
    }

    /** Shows the video on the view's surface, now if it exists, else once it is created. */
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                mediaPlayer.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                mediaPlayer.setDisplay(null);
            }
        });
    }

    public void setRepeatMode(int repeatMode) {
        // Only REPEAT_MODE_ONE loops here, and any other mode, REPEAT_MODE_ALL included, plays
        // once.
        mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else {
            mediaPlayer.pause();
        }
    }

    public void release() {
        mediaPlayer.release();
    }
}
