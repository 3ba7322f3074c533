/*
 * Four long fields that start at Long.MAX_VALUE, so any real millisecond value compares smaller.
 */
package com.tencent.qapmsdk;

public class TimeRecord
{
    public long minStart = Long.MAX_VALUE;

    public long minEnd = Long.MAX_VALUE;

    public long minFirst = Long.MAX_VALUE;

    public long minLast = Long.MAX_VALUE;
}
