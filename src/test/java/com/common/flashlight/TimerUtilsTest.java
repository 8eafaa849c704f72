/*
 * Runs TimerUtils.countdown on real time, sleeping 50 ms and pumping the main looper each round so
 * its emissions reach the lists. The seconds countdown is awaited up to ten seconds until it
 * completes; the 2000 ms one is watched for 3.5 seconds.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvivan.libbasecoreui.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimerUtilsTest extends AppTest {
    @Test
    public void countdownEmitsDownToZeroOnMainThread() throws Exception {
        List<Integer> seen = new ArrayList<>();
        boolean[] done = {false};
        TimerUtils.countdown(3).subscribe(seen::add, Throwable::printStackTrace, () -> done[0] = true);
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(3, 2, 1, 0), seen);

        List<Long> left = new ArrayList<>();
        TimerUtils.countdown(2000, TimeUnit.MILLISECONDS).subscribe(left::add);
        end = System.currentTimeMillis() + 3500;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // subList(0, 3) needs at least three values and ignores any later ones.
        assertEquals(List.of(2000L, 1000L, 0L), left.subList(0, 3));
    }
}
