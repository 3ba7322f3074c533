/*
 * Stand-in for the Tencent Cloud HTTPDNS SDK configuration (httpdns.HttpDnsConfig, built with Builder).
 * Holds the account values the app passes plus the retry count, per-lookup timeout and cache switch.
 */
package httpdns;

/**
 * Immutable copy of a Builder's values: each setter returns the same Builder for chaining, and
 * unset fields stay null, 0 or false, except the timeout, which starts at 2000 ms.
 */
public class HttpDnsConfig {

    public final String appKey;
    public final String accountId;
    public final String secret;
    public final String appId;
    public final int retryCount;
    public final int timeoutMillis;
    public final boolean cacheEnabled;

    private HttpDnsConfig(Builder b) {
        appKey = b.appKey;
        accountId = b.accountId;
        secret = b.secret;
        appId = b.appId;
        retryCount = b.retryCount;
        timeoutMillis = b.timeoutMillis;
        cacheEnabled = b.cacheEnabled;
    }

    public static class Builder {
        private String appKey;
        private String accountId;
        private String secret;
        private String appId;
        private int retryCount;
        private int timeoutMillis = 2000;
        private boolean cacheEnabled;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeout(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder enableCache() {
            this.cacheEnabled = true;
            return this;
        }

        public HttpDnsConfig build() {
            return new HttpDnsConfig(this);
        }
    }
}
