/*
 * Creates QUIC calls over a native transport that is loaded when the class is first initialized.
 * Each QuicCall gets the request and the client's TnetConfig. The config comes from
 * QuicClientBuilder.build, or, if it is still null, a default config is built on the first
 * newCall. After that, every call from this client shares the same config object. The builder
 * presets maxStreams 60000 and initialWindow 90000, and each setter forwards to TnetConfig.Builder
 * and returns the builder for chaining.
 */
package net.sydavik;

import com.tencent.tquic.impl.TnetConfig;

import logging.QuicLog;

/**
 * 连接管理
 */
public class QuicClient {
    static {
        // If the native library cannot be loaded, class initialization fails with
        // UnsatisfiedLinkError and no client can be created.
        System.loadLibrary("tquic_jni");
    }
    /**
     * Public and mutable, so it can be replaced before newCall; once set, it is reused for each
     * later call.
     */
    public TnetConfig config;
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_50 = 50;
    public static final int VALUE_80 = 80;
    public static final int VALUE_43 = 43;
    public static final int VALUE_46 = 46;
    public static final int VALUE_51 = 51;
    public static final int VALUE_73 = 73;

    public QuicClient() {
        QuicLog.debug("TLog", "sdk version:1.0.6");
    }

    /**
     * Returns the same literal the constructor logs, so both must be changed together.
     */
    public static String getVersion(){
        return "1.0.6";
    }

    /**
     * The lazy default means a client made with the plain constructor still works. That client
     * gets a bare TnetConfig without the builder's 60000/90000 presets.
     */
    public Call2 newCall(QuicRequest request) {
        if(config == null){
            config = new TnetConfig.Builder().build();
        }
        Call2 call = new QuicCall(request,config);
        return call;
    }

    public static class QuicClientBuilder{
        public TnetConfig.Builder config;
        /**
         * These presets hold unless setMaxStreams or setInitialWindow override them later.
         */
        public QuicClientBuilder() {
            config = new TnetConfig.Builder();
            config.setMaxStreams(60000);
            config.setInitialWindow(90000);
        }

        public QuicClientBuilder setEnableFastOpen(boolean enableFastOpen) {
            config.setEnableFastOpen(enableFastOpen);
            return this;
        }

        public QuicClientBuilder setMaxIdle(int maxIdle) {
            config.setMaxIdle(maxIdle);
            return this;
        }

        public QuicClientBuilder setMaxStreams(int maxStreams) {
            config.setMaxStreams(maxStreams);
            return this;
        }

        public QuicClientBuilder setEnableMigration(boolean enableMigration) {
            config.setEnableMigration(enableMigration);
            return this;
        }

        public QuicClientBuilder setInitialWindow(int initialWindow) {
            config.setInitialWindow(initialWindow);
            return this;
        }

        public QuicClientBuilder setMaxData(int maxData) {
            config.setMaxData(maxData);
            return this;
        }

        public QuicClientBuilder setEnableDatagram(boolean enableDatagram) {
            config.setEnableDatagram(enableDatagram);
            return this;
        }

        public QuicClientBuilder setEnableZeroRtt(boolean enableZeroRtt) {
            config.setEnableZeroRtt(enableZeroRtt);
            return this;
        }

        public QuicClientBuilder setIdleTimeout(int idleTimeout) {
            config.setIdleTimeout(idleTimeout);
            return this;
        }

        public QuicClientBuilder setEnableKeepAlive(boolean enableKeepAlive) {
            config.setEnableKeepAlive(enableKeepAlive);
            return this;
        }

        public QuicClientBuilder setVerifyCert(boolean verifyCert) {
            config.setVerifyCert(verifyCert);
            return this;
        }


        /**
         * Uses the plain constructor, which only logs, then sets the config built from the current
         * builder settings.
         */
        public QuicClient build(){
            QuicClient client = new QuicClient();
            client.config = config.build();
            return client;
        }

    }

    public void close() {
    }



}
