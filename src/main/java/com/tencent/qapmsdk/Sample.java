/*
 * Plain value holder for a reported result's code, sub-code, retry count, duration and tag.
 */
package com.tencent.qapmsdk;

public class Sample
{
    /** 细化上报错误码 */
    public int code = 0;
    public int subCode = 0;

    public int retryCount = 0;

    /** 耗时 */
    public long durationMs = 0;

    public String tag = "";

    /**
     * Delegates with durationMs 0 and an empty tag.
     */
    public Sample (int code, int subCode, int retryCount)
    {
        this(code, subCode, retryCount, 0);
    }

    /**
     * Delegates with an empty tag.
     */
    public Sample (int code, int subCode, int retryCount, long durationMs)
    {
        this(code, subCode, retryCount, durationMs, "");
    }

    public Sample (int code, int subCode, int retryCount, long durationMs, String tag)
    {
        this.code = code;
        this.subCode = subCode;
        this.retryCount = retryCount;
        this.durationMs = durationMs;
        this.tag = tag;
    }
}
