/*
 * Reads resource-monitoring switches from the SDKConfig.RES_TYPE bit mask. Each method ANDs the
 * mask with one ResourceTagMode value and returns true when the result is above zero, so several
 * modes can be on at once.
 */
package com.tencent.qapmsdk;

import com.tencent.qapmsdk.base.config.SDKConfig;

/**
 * 获取资源配置
 */

public class ResourceFlags
{
    /**
     * 是否开启资源外链监控
     * @return 是否开启
     */
    public static boolean isOutsideTagEnabled()
    {
        return ((SDKConfig.RES_TYPE & DefaultPluginConfig.ResourcePlugin.ResourceTagMode.OUTSIDE_TAG.getValue()) > 0);
    }

    /**
     * 是否开启资源监控
     * @return 是否开启
     */
    public static boolean isResourceEnabled()
    {
        return ((SDKConfig.RES_TYPE & DefaultPluginConfig.ResourcePlugin.ResourceTagMode.OPEN_RESOURCE.getValue()) > 0);
    }

    /**
     * 是否开启 OPEN_TAG 模式
     * @return 是否开启
     */
    public static boolean isOpenTagEnabled()
    {
        return ((SDKConfig.RES_TYPE & DefaultPluginConfig.ResourcePlugin.ResourceTagMode.OPEN_TAG.getValue()) > 0);
    }

}
