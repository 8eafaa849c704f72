/*
 * mSignal walks SOS one entry per call: even indices switch the torch on and odd ones off. Each
 * entry's value is how long that state lasts before the next call is posted. start resets to the
 * first entry and runs it at once. stop removes the pending post and forces the torch off.
 * onToggle chooses between them from mRunning.
 */
package com.jalvivan.module_home.activity;

import android.os.Handler;
import android.os.Looper;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivitySosBinding;
import com.jalvivan.module_home.utils.FlashUtils;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * The torch signals SOS in Morse (3 short, 3 long, 3 short) again and again until stopped.
 */
public class SOSActivity extends BaseCommonActivity<ActivitySosBinding> {

    /**
     * Torch on and off times in ms, in turn: dot 200, dash 600, 200 between signals, 600 between
     * letters and 1400 after the word.
     */
    private static final long[] SOS = {200, 200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600, 200, 200, 200, 200, 200, 1400};
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mStep;
    private boolean mRunning;
    private final Runnable mSignal = new Runnable() {
        @Override
        public void run() {
            // mStep counts calls. The modulo by the 18 entries wraps back to index 0 after the
            // word gap, so the pattern repeats.
            int i = mStep++ % SOS.length;
            if (i % 2 == 0) {
                FlashUtils.getInstance(SOSActivity.this).open();
            } else {
                FlashUtils.getInstance(SOSActivity.this).close();
            }
            mHandler.postDelayed(this, SOS[i]);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sos;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        setWindowStatus(R.color.host_black, false);
        start();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onToggle() {
        if (mRunning) {
            stop();
        } else {
            start();
        }
    }

    private void start() {
        mRunning = true;
        // Resetting the step makes every start begin with the torch on for a dot.
        mStep = 0;
        mSignal.run();
        mBinding.tvStart.setText("停止");
    }

    private void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mSignal);
        FlashUtils.getInstance(this).close();
        mBinding.tvStart.setText("开始");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here removes the pending post, so the torch is left off once the page closes.
        stop();
    }
}
