/*
 * Event that records, when built, its name, level and start time, and whether it was created on
 * the main thread.
 */
package com.tencent.qapmsdk;

import android.os.Looper;

public class ThreadEvent extends BaseEvent {

    /**
     * 是否准备好了
     */
    public boolean ready = false;

    /**
     * 记录线程优先级
     */
    public int priority = 0;

    /**
     * 记录线程类型
     */
    public int threadType = 1;

    /**
     * 事件级别
     */
    public int level;

    /**
     * @param _name
     */
    public ThreadEvent(String _name, int _level) {
        // Looper.myLooper() returns null on threads that have no looper, so such threads count as
        // OTHER, not MAIN.
        ThreadType __threadType;
        // 通过 Looper 判断是否为主线程
        __threadType = Looper.myLooper() == Looper.getMainLooper() ? ThreadType.MAIN : ThreadType.OTHER;

        threadType = __threadType.getValue();
        this.name = _name;
        this.level = _level;
        // The start time is the moment of construction, so the event should be built when the
        // timed work begins.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * @param _name
     * @param subName
     */
    public ThreadEvent(String _name, String subName, int _level) {
        ThreadType __threadType;
        // 通过 Looper 判断是否为主线程
        __threadType = Looper.myLooper() == Looper.getMainLooper() ? ThreadType.MAIN : ThreadType.OTHER;

        threadType = __threadType.getValue();
        this.name = _name;
        this.subName = subName;
        this.level = _level;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Unlike the other constructors, sets no name or startTime and does not check the current
     * thread.
     */
    public ThreadEvent() {
        priority = 0;
        threadType = 1;
        level = 0;
    }
}
