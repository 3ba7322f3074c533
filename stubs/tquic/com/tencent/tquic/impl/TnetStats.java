/*
 * Stand-in for the Tencent TQUIC per-request statistics (com.tencent.tquic.impl.TnetStats), filled in by
 * TnetQuicRequest.getTnetStats.
 */
package com.tencent.tquic.impl;

public class TnetStats {

    public boolean connected;
    public long connectTime;
    public long bytesWritten;
    public long bytesRead;
    public int errorCode;
}
