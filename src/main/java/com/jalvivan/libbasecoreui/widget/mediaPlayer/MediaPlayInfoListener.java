/*
 * Every callback except onSeekBarProgress passes the MediaPlayer that raised the event, so
 * receivers can query it directly.
 */
package com.jalvivan.libbasecoreui.widget.mediaPlayer;

import android.media.MediaPlayer;

/**
 * Playback events of MediaPlayerUtils.
 */
public interface MediaPlayInfoListener {

    void onSeekBarProgress(int progress);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onSeekComplete(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onCompletion(MediaPlayer mp);
}
