/*
 * Configures Glide for the app by switching network fetches for GlideUrl models to an OkHttp
 * client built here. That client uses the platform's default certificate checks and 20-second
 * connect and read timeouts. Glide calls registerComponents while it initializes, and the client
 * is created there.
 */
package cc.topop.sellevan.common.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;
import com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
@QAPMInstrumented
public class WebpModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient = OkHttpClientgetUnsafeOkHttpClient();
        // replace removes the existing GlideUrl-to-InputStream loaders and installs the OkHttp
        // loader in their place, so all such requests go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * Returning false stops Glide from scanning the manifest for manifest-declared modules, so
     * only this annotated module configures it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    public static OkHttpClient OkHttpClientgetUnsafeOkHttpClient() {
        try {
            // Use the platform's default certificate validation
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the system's installed certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager is cast to X509TrustManager because OkHttp needs it
            // alongside the socket factory; both are passed together below.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            final TrustManager[] trustManagers = new TrustManager[]{trustManager};

            // Install the default trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);

            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);

            return QAPMOkHttp3Instrumentation.builderInit(builder);
        } catch (Exception e) {
            // Any failure while building the SSL setup is rethrown unchecked, so it surfaces from
            // registerComponents during Glide initialization.
            throw new RuntimeException(e);
        }
    }
}
