/*
 * Bundles the net, report and sample settings for network diagnostics, built through the nested
 * Builder. The Builder creates one config up front, and each setter writes straight into it and
 * returns the builder for chaining. build returns that same object, not a copy, so setters called
 * after build also change the config already returned. buildFrom returns null for a null builder.
 */
package com.tencent.qapmsdk;

/**
 * 网络诊断参数配置
 */

public class NetDetectConfig
{
    // 网络探测参数配置
    public NetSettings netSettings;

    // 网络采集上报配置
    public ReportSettings reportSettings;

    // 请求采样配置
    public SampleSettings sampleSettings;

    /**
     * Builder 模式构造本对象
     */
    public static NetDetectConfig buildFrom(Builder builder)
    {
        if (builder == null)
        {
            return null;
        }
        else
        {
            return builder.build();
        }
    }

    /**
     * 构造器对象
     */
    public static class Builder
    {
        public NetDetectConfig config;
        public Builder()
        {
            config = new NetDetectConfig();
        }

        public Builder setNetSettings(NetSettings param)
        {
            config.netSettings = param;
            return this;
        }

        public Builder setReportSettings(ReportSettings param)
        {
            config.reportSettings = param;
            return this;
        }

        public Builder setSampleSettings(SampleSettings param)
        {
            config.sampleSettings = param;
            return this;
        }

        public NetDetectConfig build()
        {
            return config;
        }
    }
}
