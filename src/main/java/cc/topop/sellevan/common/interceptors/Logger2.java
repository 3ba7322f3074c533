package cc.topop.sellevan.common.interceptors;

/**
 * Where CurlInterceptor writes its lines.
 */
public interface Logger2 {
    void log(String s);
}
