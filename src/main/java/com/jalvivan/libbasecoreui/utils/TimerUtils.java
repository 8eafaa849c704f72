package com.jalvivan.libbasecoreui.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TimerUtils {

    /**
     * 倒计时：每秒发射一次剩余秒数，从 time 递减到 0
     *
     * @param time 倒计时秒数，小于 0 时按 0 处理
     * @return 剩余秒数的 Observable
     */
    public static Observable<Integer> countdown(int time) {

        // Because of the clamp, a negative time emits a single 0 and completes.
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        // The first tick fires at once. With time 3 it emits 3, 2, 1, 0, one per second on the
        // main thread, then completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return countTime - aLong.intValue();
                    }
                })
                .take(time + 1);
    }

    /**
     * Ticks every 1000 units of timeUnit and stops after time + 1000 units, so the tick at time is
     * included. Each value is the time left, time minus 1000 units per tick, so it ends at 0.
     */
    public static Observable<Long> countdown(long time, TimeUnit timeUnit) {

        if (time < 0) {
            time = 0;
        }
        final long countTime = time;
        return Observable.interval(0, 1000, timeUnit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countTime - aLong * 1000;
                    }
                })
                .take(time + 1000, timeUnit);
    }

    /**
     * Emits the raw tick count 0, 1, 2... with the same period and duration as countdown(long,
     * TimeUnit).
     */
    public static Observable<Long> countdownTime(long time, TimeUnit timeUnit) {

        if (time < 0) {
            time = 0;
        }
        return Observable.interval(0, 1000, timeUnit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(time + 1000, timeUnit);
    }
}
