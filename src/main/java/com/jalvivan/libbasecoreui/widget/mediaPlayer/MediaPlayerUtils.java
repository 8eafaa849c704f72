package com.jalvivan.libbasecoreui.widget.mediaPlayer;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One MediaPlayer for the whole app. Its completion, error, buffering and seek callbacks go to the
 * MediaPlayInfoListener.
 */
public class MediaPlayerUtils {

    private static MediaPlayerUtils sInstance;
    private MediaPlayer mMediaPlayer;
    private MediaPlayInfoListener mMediaPlayInfoListener;

    public static synchronized MediaPlayerUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerUtils();
        }
        return sInstance;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener listener) {
        mMediaPlayInfoListener = listener;
    }

    public MediaPlayInfoListener getMediaPlayInfoListener() {
        return mMediaPlayInfoListener;
    }

    /**
     * Releases any previous player and prepares the raw resource. MediaPlayer.create returns null
     * when the resource can't be played; start then does nothing.
     */
    public void setRawPlay(Context context, int rawRes) {
        stop();
        mMediaPlayer = MediaPlayer.create(context, rawRes);
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (mMediaPlayInfoListener != null) {
                mMediaPlayInfoListener.onCompletion(mp);
            }
        });
        // Returning true marks the error handled, so no completion follows it.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mMediaPlayInfoListener != null) {
                mMediaPlayInfoListener.onError(mp, what, extra);
            }
            return true;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mMediaPlayInfoListener != null) {
                mMediaPlayInfoListener.onBufferingUpdate(mp, percent);
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(mp -> {
            if (mMediaPlayInfoListener != null) {
                mMediaPlayInfoListener.onSeekComplete(mp);
            }
        });
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Stops playback and releases the player. release stops it too and, unlike stop, is valid in
     * every player state, the error state included.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
