/*
 * mStep paints the root view with the next colour and reposts itself on the main-thread handler.
 * This forms a loop that initView starts and onDestroy ends by removing the pending post.
 */
package com.jalvivan.module_home.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityFluorescentLampBinding;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * Full-screen light that changes colour every PERIOD ms until the page closes.
 */
public class FluorescentLampActivity extends BaseCommonActivity<ActivityFluorescentLampBinding> {

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    private static final long PERIOD = 500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the index: calls 0 to 6 pick each of the seven colours once, and
            // call 7 picks white again.
            mBinding.getRoot().setBackgroundColor(COLORS[mIndex++ % COLORS.length]);
            mHandler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_fluorescent_lamp;
    }

    @Override
    public void initView() {
        // Keep-screen-on stops the display from sleeping while the light runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mStep.run();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removing the pending post, the runnable would keep firing after destruction and
        // keep the activity referenced.
        mHandler.removeCallbacks(mStep);
    }
}
