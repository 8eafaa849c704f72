/*
 * The activity registers itself as the shared player's listener and keeps the one it replaced.
 * play reloads the raw track, starts it and restarts the blink loop, and onCompletion calls play
 * again, which makes the track repeat. The blink runnable toggles the torch on the main-thread
 * handler only while the player reports playing. stop cancels the loop and leaves the torch off.
 */
package com.jalvivan.module_home.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayInfoListener;
import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayerUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityMusicBinding;
import com.jalvivan.module_home.utils.FlashUtils;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * Plays the bundled track over and over and blinks the torch every BLINK ms while it plays; leaving
 * the page stops both and gives the player's listener back to its previous owner.
 */
public class MusicActivity extends BaseCommonActivity<ActivityMusicBinding> implements MediaPlayInfoListener {

    private static final long BLINK = 250;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayInfoListener mPreviousListener;
    private boolean mTorchOn;
    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            // The torch turns on only if it was off and playback is running. Once playback stops,
            // each tick keeps it off until stop removes the loop.
            mTorchOn = !mTorchOn && MediaPlayerUtils.getInstance().isPlaying();
            if (mTorchOn) {
                FlashUtils.getInstance(MusicActivity.this).open();
            } else {
                FlashUtils.getInstance(MusicActivity.this).close();
            }
            mHandler.postDelayed(this, BLINK);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        setWindowStatus(R.color.host_black, false);
        mPreviousListener = MediaPlayerUtils.getInstance().getMediaPlayInfoListener();
        MediaPlayerUtils.getInstance().setMediaPlayInfoListener(this);
        play();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onPlay() {
        if (MediaPlayerUtils.getInstance().isPlaying()) {
            stop();
        } else {
            play();
        }
    }

    private void play() {
        // setRawPlay releases the previous player first, so each play starts from the beginning
        // with a fresh MediaPlayer.
        MediaPlayerUtils.getInstance().setRawPlay(this, R.raw.music);
        MediaPlayerUtils.getInstance().start();
        // Removing any pending tick keeps a single blink loop after a replay instead of two
        // posting in parallel.
        mHandler.removeCallbacks(mBlink);
        // Running the tick directly applies the torch state at once rather than after BLINK ms.
        mBlink.run();
        mBinding.tvPlay.setText("停止");
    }

    private void stop() {
        MediaPlayerUtils.getInstance().stop();
        mHandler.removeCallbacks(mBlink);
        mTorchOn = false;
        FlashUtils.getInstance(this).close();
        mBinding.tvPlay.setText("播放");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing releases the player and turns the torch off, so nothing runs while the page is
        // hidden. onPlay restarts it.
        stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerUtils.getInstance().setMediaPlayInfoListener(mPreviousListener);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Replaying recreates the player from the raw resource, since play reloads it.
        play();
    }

    @Override
    public void onSeekBarProgress(int progress) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    /**
     * After an error no completion follows, because the shared player's error listener reports it
     * as handled, so playback does not restart by itself.
     */
    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
    }
}
