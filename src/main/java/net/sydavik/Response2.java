/*
 * Mutable holder of per-call connection and transfer statistics, the type Call2.getStats returns.
 * Each field has a plain setter and getter with no checks, conversion or derived values, so each
 * getter returns exactly what was last set. Unset numbers read as 0, the flags as false, and
 * remoteAddress as null. That makes an unset value look the same as a real zero or false.
 */
package net.sydavik;

public class Response2 {
    public int errorCode;
    public long sentBytes;
    public long rttMs;
    public long bytesWritten;
    public long bytesRead;
    /**
     * startTime and endTime are stored as given. This class computes no duration from them.
     */
    public long startTime;
    public long endTime;

    public long ackTime;
    public long requestTime;
    public long responseTime;
    public long connectTime;

    public long packetsSent;
    public long packetsLost;
    public String remoteAddress;
    public long cwnd;


    /**
     * Each of these flags stays false until its setter is called.
     */
    public boolean connected;
    public boolean zeroRtt;
    public boolean migrated;
    public boolean handshakeDone;

    public void setAckTime(long ackTime) {
        this.ackTime = ackTime;
    }

    public void setHandshakeDone(boolean handshakeDone) {
        this.handshakeDone = handshakeDone;
    }

    public void setPacketsSent(long packetsSent) {
        this.packetsSent = packetsSent;
    }

    public void setPacketsLost(long packetsLost) {
        this.packetsLost = packetsLost;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setZeroRtt(boolean zeroRtt) {
        this.zeroRtt = zeroRtt;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public void setCwnd(long cwnd) {
        this.cwnd = cwnd;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setRttMs(long rttMs) {
        this.rttMs = rttMs;
    }

    public void setBytesWritten(long bytesWritten) {
        this.bytesWritten = bytesWritten;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public void setMigrated(boolean migrated) {
        this.migrated = migrated;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public long getRttMs() {
        return rttMs;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getStartTime() {
        return startTime;
    }


    public long getAckTime() {
        return ackTime;
    }

    public long getPacketsSent() {
        return packetsSent;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public long getCwnd() {
        return cwnd;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isZeroRtt() {
        return zeroRtt;
    }

    public boolean isMigrated() {
        return migrated;
    }

    public boolean isHandshakeDone() {
        return handshakeDone;
    }
}
