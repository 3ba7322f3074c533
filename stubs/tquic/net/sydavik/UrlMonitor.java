/*
 * Stand-in for the TQUIC Java layer's request checks (net.sydavik.UrlMonitor): port range, header
 * validity, which methods take a body, and a record of the URLs requested.
 */
package net.sydavik;

import java.util.ArrayList;
import java.util.List;

public class UrlMonitor {

    private static final List<String> urls = new ArrayList<>();

    public static synchronized void record(String url) {
        urls.add(url);
    }

    public static synchronized List<String> recordedUrls() {
        return new ArrayList<>(urls);
    }

    public static void checkPort(int port) {
        if (port <= 0 || port > 65535) {
            throw new IllegalArgumentException("unexpected port: " + port);
        }
    }

    /** A header needs a non-empty name and a value; neither may hold a line break. */
    public static boolean isValidHeader(String name, String value) {
        if (name == null || name.isEmpty() || value == null) {
            return false;
        }
        return name.indexOf('\n') < 0 && name.indexOf('\r') < 0 && value.indexOf('\n') < 0 && value.indexOf('\r') < 0;
    }

    public static boolean permitsRequestBody(String method) {
        return !("GET".equals(method) || "HEAD".equals(method));
    }

    public static boolean requiresRequestBody(String method) {
        return "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method);
    }
}
