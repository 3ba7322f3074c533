/*
 * Stand-in for the Tencent TQUIC ("tnet") connection settings (com.tencent.tquic.impl.TnetConfig).
 */
package com.tencent.tquic.impl;

public class TnetConfig {

    public final int maxStreams;
    public final int initialWindow;
    public final int maxData;
    public final int maxIdle;
    public final int idleTimeout;
    public final boolean verifyCert;
    public final boolean enableZeroRtt;
    public final boolean enableMigration;
    public final boolean enableKeepAlive;
    public final boolean enableFastOpen;
    public final boolean enableDatagram;

    private TnetConfig(Builder b) {
        maxStreams = b.maxStreams;
        initialWindow = b.initialWindow;
        maxData = b.maxData;
        maxIdle = b.maxIdle;
        idleTimeout = b.idleTimeout;
        verifyCert = b.verifyCert;
        enableZeroRtt = b.enableZeroRtt;
        enableMigration = b.enableMigration;
        enableKeepAlive = b.enableKeepAlive;
        enableFastOpen = b.enableFastOpen;
        enableDatagram = b.enableDatagram;
    }

    public static class Builder {
        private int maxStreams;
        private int initialWindow;
        private int maxData;
        private int maxIdle;
        private int idleTimeout;
        private boolean verifyCert = true;
        private boolean enableZeroRtt;
        private boolean enableMigration;
        private boolean enableKeepAlive;
        private boolean enableFastOpen;
        private boolean enableDatagram;

        public Builder setMaxStreams(int v) { maxStreams = v; return this; }

        public Builder setInitialWindow(int v) { initialWindow = v; return this; }

        public Builder setMaxData(int v) { maxData = v; return this; }

        public Builder setMaxIdle(int v) { maxIdle = v; return this; }

        public Builder setIdleTimeout(int v) { idleTimeout = v; return this; }

        public Builder setVerifyCert(boolean v) { verifyCert = v; return this; }

        public Builder setEnableZeroRtt(boolean v) { enableZeroRtt = v; return this; }

        public Builder setEnableMigration(boolean v) { enableMigration = v; return this; }

        public Builder setEnableKeepAlive(boolean v) { enableKeepAlive = v; return this; }

        public Builder setEnableFastOpen(boolean v) { enableFastOpen = v; return this; }

        public Builder setEnableDatagram(boolean v) { enableDatagram = v; return this; }

        public TnetConfig build() {
            return new TnetConfig(this);
        }
    }
}
