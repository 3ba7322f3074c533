/*
 * Holds one QUIC request (url, name, method, body and headers) assembled through
 * QuicRequestBuilder. The builder parses the URL once in its constructor and checks an explicit
 * port with UrlMonitor.checkPort. Headers are checked with UrlMonitor.isValidHeader, and invalid
 * ones are dropped without error. method() checks the body against UrlMonitor's per-method rules
 * and keeps a single ":method" pseudo header. build() rejects a null url, trims it and hands the
 * builder to the constructor. The request gets the builder's own header list, not a copy, so
 * headers added to the builder after build also show up in the request.
 */
package net.sydavik;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * QUIC请求
 */
public class QuicRequest {
    public final String url;
    public final String name;
    /**
     * The constructor always overwrites this default with the builder's method.
     */
    public String method = METHOD_GET;
    public final RequestBody body;
    public final List<Header> headers;
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String PSEUDO_HEADER_METHOD = ":method";

    /**
     * If method(), get() or post() is never called, method stays "GET" but headers has no
     * ":method" entry, e.g. new QuicRequestBuilder(url).build() has empty headers.
     */
    public QuicRequest(QuicRequestBuilder builder) {
        this.url = builder.getUrl(builder);
        this.name = builder.getName(builder);
        this.body = builder.getBody(builder);
        this.method = builder.getMethod(builder);
        this.headers = builder.getHeaders(builder);
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public RequestBody getBody() {
        return body;
    }

    public static class QuicRequestBuilder {
        public final List<Header> headers;
        private Header methodHeader;
        public String url;
        public String name;

        /**
         * Kept at 443 unless the URL names a port. httpPort stays 80 in this class.
         */
        public int httpsPort = 443;
        public int httpPort = 80;
        public RequestBody body;
        public String method = METHOD_GET;

        public QuicRequestBuilder(String url) {
            this(url, null);
        }

        public QuicRequestBuilder(String url, String name) {
            this.url = url;
            this.name = name;
            headers = new ArrayList<>();

            Uri uri = Uri.parse(url);
            int port = uri.getPort();
            if (port != -1) {
                UrlMonitor.checkPort(port);
                this.httpsPort = port;
            }
        }
        private static String getUrl(QuicRequestBuilder builder){
            return builder.url;
        }

        private static String getName(QuicRequestBuilder builder){
            return builder.name;
        }

        private static RequestBody getBody(QuicRequestBuilder builder){
            return builder.body;
        }

        private static String getMethod(QuicRequestBuilder builder){
            return builder.method;
        }

        /**
         * Returns the builder's live list, which the request then shares.
         */
        private static List getHeaders(QuicRequestBuilder builder){
            return builder.headers;
        }
        /**
         * A rejected header is skipped and the builder is still returned, so chaining never fails
         * here.
         */
        public QuicRequestBuilder addHeader(String key, String value) {
            if (UrlMonitor.isValidHeader(key, value)) {
                headers.add(new Header(key, value));
            }
            return this;
        }

        public QuicRequestBuilder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Trimming writes back into the builder, so later builds see the trimmed url too.
         */
        public QuicRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            url = url.trim();
            return new QuicRequest(this);
        }

        public QuicRequestBuilder post(RequestBody body) {
            return method(METHOD_POST, body);
        }

        /**
         * Clears any body set earlier by post().
         */
        public QuicRequestBuilder get() {
            return method(METHOD_GET, null);
        }

        /**
         * Checks run in order: a non-empty method, then whether a body is allowed, then whether
         * one is required. A call that throws leaves method, body and headers unchanged.
         */
        public QuicRequestBuilder method(String method, RequestBody body) {
            if (method == null || method.length() == 0) {
                throw new IllegalArgumentException("method == null || method.length() == 0");
            }
            if (body != null && !UrlMonitor.permitsRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && UrlMonitor.requiresRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            Header header = new Header(PSEUDO_HEADER_METHOD, method);
            // Each call replaces the ":method" header added by an earlier call, so only one is
            // left.
            headers.remove(methodHeader);
            methodHeader = header;
            // The new pseudo header goes to the end of the list, after any headers added earlier.
            headers.add(header);
            return this;
        }

    }


}
