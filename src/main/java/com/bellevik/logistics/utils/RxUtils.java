/*
 * Rx helpers; countDown emits the remaining seconds on the main thread.
 */
package com.bellevik.logistics.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /**
     * 倒计时：主线程上每秒发出剩余秒数 time..0，time 秒后完成（主线程延时，不依赖系统时钟）
     */
    public static Observable<Integer> countDown(int time) {
        // range gives i = 0..time, and concatMap keeps the order and waits out each delay. So time
        // = 3 emits 3 at once, then 2, 1 and 0 one second apart.
        return Observable.range(0, time + 1)
                .concatMap(i -> Observable.just(time - i)
                        .delay(i == 0 ? 0 : 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()));
    }
}
