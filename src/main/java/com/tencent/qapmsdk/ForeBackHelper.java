/*
 * Static access point to one shared ForeBackMonitor. getForeBackInterface exposes it as the
 * listener interface and reportTag forwards tags to it, while addListener uses ForeBackMonitor's
 * static registration rather than the shared instance.
 */
package com.tencent.qapmsdk;

import com.tencent.qapmsdk.common.activty.IForeBackInterface;

public class ForeBackHelper
{
    public static ForeBackMonitor foreBackMonitor = new ForeBackMonitor();

    /**
     * 获得监听接口
     * @return IForeBackInterface
     */
    public static IForeBackInterface getForeBackInterface()
    {
        return foreBackMonitor;
    }

    /**
     * 传递自定义标签
     * @param tag 自定义标签
     */
    public static void reportTag(String tag)
    {
        foreBackMonitor.reportTag(tag);
    }

    /**
     * 监听前后台状态
     * @param listener 监听回调
     */
    public static void addListener(ForeBackListener listener)
    {
        ForeBackMonitor.addListener(listener);
    }
}
