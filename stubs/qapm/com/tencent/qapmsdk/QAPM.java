/*
 * Stand-in for the Tencent QAPM performance-monitor SDK entry point (com.tencent.qapmsdk.QAPM).
 * Keeps the properties the app sets and the scene it begins; nothing is reported anywhere.
 */
package com.tencent.qapmsdk;

import java.util.HashMap;
import java.util.Map;

public class QAPM {

    public static final int LevelOff = 0;
    public static final int LevelError = 1;
    public static final int LevelWarn = 2;
    public static final int LevelInfo = 3;
    public static final int LevelDebug = 4;

    public static final long ModeStable = 1L;
    public static final long ModeWebView = 1L << 1;
    public static final long ModeJsError = 1L << 2;
    public static final long ModeHTTPInWeb = 1L << 3;

    private static final Map<Integer, Object> properties = new HashMap<>();
    private static String sceneName;
    private static long sceneMode;

    /** Stores a property under its numeric key (101 app key, 102 user id, 105 log level, ...). */
    public static synchronized boolean setProperty(int key, Object value) {
        properties.put(key, value);
        return true;
    }

    public static synchronized Object getProperty(int key) {
        return properties.get(key);
    }

    /** Records the scene being monitored and the modes turned on for it. */
    public static synchronized void beginScene(String scene, long mode) {
        sceneName = scene;
        sceneMode = mode;
    }

    public static synchronized String currentScene() {
        return sceneName;
    }

    public static synchronized long currentMode() {
        return sceneMode;
    }
}
