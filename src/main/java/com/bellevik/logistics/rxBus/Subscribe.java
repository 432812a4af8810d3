/*
 * Marks a no-argument method for RxBus.register. Runtime retention lets register find it by
 * reflection, and the default thread mode delivers on the sender's thread.
 */
package com.bellevik.logistics.rxBus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 RxBus 接收方法（无参），code 为事件码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int code();

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
