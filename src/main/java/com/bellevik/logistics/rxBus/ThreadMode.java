/*
 * Names the thread, current, main or new, that work should run on.
 */
package com.bellevik.logistics.rxBus;

public enum ThreadMode {
    /**
     * 当前线程
     */
    CURRENT_THREAD,

    /**
     * 主线程
     */
    MAIN,
    
    /**
     * 新线程
     */
    NEW_THREAD
}
