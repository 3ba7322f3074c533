// Stands in for the logger type of an ok2curl-style curl logging interceptor (ok2curl 0.8.0 is
// served, but its CurlInterceptor is final and HttpCenter extends it).
package logger;

public interface Logger2 {
    void log(String message);
}
