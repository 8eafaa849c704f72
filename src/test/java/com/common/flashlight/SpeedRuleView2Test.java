package com.common.flashlight;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.jalvivan.libbasecoreui.widget.SpeedRuleView2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedRuleView2Test {

    private static void touch(SpeedRuleView2 view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchPicksSpeedUnderFingerWithin1To10() {
        SpeedRuleView2 view = new SpeedRuleView2(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 100);
        List<Integer> speeds = new ArrayList<>();
        view.setSpeedRuleListener(speeds::add);

        touch(view, MotionEvent.ACTION_DOWN, 0);      // left edge
        touch(view, MotionEvent.ACTION_MOVE, 450);    // middle, fifth cell
        touch(view, MotionEvent.ACTION_MOVE, 999);    // right edge
        touch(view, MotionEvent.ACTION_MOVE, 1500);   // beyond: stays 10, no new call
        touch(view, MotionEvent.ACTION_UP, -40);      // beyond the left edge

        assertEquals(List.of(1, 5, 10, 1), speeds);
    }
}
