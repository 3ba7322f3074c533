// Stands in for an ok2curl-style interceptor: logs each request as a curl command line, then
// passes it on unchanged. (ok2curl 0.8.0 is served, but its CurlInterceptor is final and
// HttpCenter.DefaultCurlInterceptor extends it.)
package curl;

import java.io.IOException;

import logger.Logger2;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Builds the curl line from the method, the body's Content-Type unless a header sets one, every
 * header, the whole body as UTF-8, then the URL, each single-quoted with inner quotes written
 * '\''.
 */
public class CurlInterceptor implements Interceptor {
    private final Logger2 logger;

    public CurlInterceptor(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log(toCurl(request));
        return chain.proceed(request);
    }

    private static String toCurl(Request request) throws IOException {
        StringBuilder sb = new StringBuilder("curl -X ").append(request.method());
        Headers headers = request.headers();
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (type != null && headers.get("Content-Type") == null) {
                sb.append(" -H ").append(quote("Content-Type: " + type));
            }
        }
        for (int i = 0; i < headers.size(); i++) {
            sb.append(" -H ").append(quote(headers.name(i) + ": " + headers.value(i)));
        }
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            sb.append(" -d ").append(quote(buffer.readUtf8()));
        }
        return sb.append(' ').append(quote(request.url().toString())).toString();
    }

    private static String quote(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }
}
