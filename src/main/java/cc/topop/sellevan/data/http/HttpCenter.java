/*
 * Builds and caches the app's single Retrofit instance and the ApiService proxy made from it, so
 * callers reach the backend through getApi. createRetrofit pairs a Gson with custom adapters for
 * many response and enum types with an OkHttpClient from createHttpClient. That client's DNS
 * resolver prefers addresses from HttpDnsManager and falls back to the system lookup. The client
 * also adds two request interceptors, one-minute timeouts, and TLS using the platform's default
 * trust managers and hostname verifier. Both cached objects live in static fields, filled lazily
 * under a lock on HttpCenter.class.
 */
package cc.topop.sellevan.data.http;

import androidx.annotation.NonNull;

import cc.topop.sellevan.bean.local.enumtype.AchieveType;
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType;
import cc.topop.sellevan.bean.local.enumtype.AssistBoxStatus;
import cc.topop.sellevan.bean.local.enumtype.BoxLevelType;
import cc.topop.sellevan.bean.local.enumtype.BoxStatusType;
import cc.topop.sellevan.bean.local.enumtype.CellStatus;
import cc.topop.sellevan.bean.local.enumtype.EdgeType;
import cc.topop.sellevan.bean.local.enumtype.FeedBackStatus;
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind;
import cc.topop.sellevan.bean.local.enumtype.MangHeStatus;
import cc.topop.sellevan.bean.local.enumtype.OrderType;
import cc.topop.sellevan.bean.local.enumtype.PointsStoreTabType;
import cc.topop.sellevan.bean.local.enumtype.PostCardKind;
import cc.topop.sellevan.bean.local.enumtype.RarityType;
import cc.topop.sellevan.bean.local.enumtype.VipCardStatus;
import cc.topop.sellevan.bean.local.enumtype.VipCardType;
import cc.topop.sellevan.bean.local.enumtype.WalletActionType;
import cc.topop.sellevan.bean.responsebean.Blocks;
import cc.topop.sellevan.bean.responsebean.DrawStatus;
import cc.topop.sellevan.bean.responsebean.ExchangeProductData;
import cc.topop.sellevan.bean.responsebean.ExchangeRuleType;
import cc.topop.sellevan.bean.responsebean.FirstDepositStatus;
import cc.topop.sellevan.bean.responsebean.HomeCard;
import cc.topop.sellevan.bean.responsebean.HomeCardType;
import cc.topop.sellevan.bean.responsebean.NoobTaskStatus;
import cc.topop.sellevan.bean.responsebean.TaskType;
import cc.topop.sellevan.common.interceptors.CommonParamsInterceptor;
import cc.topop.sellevan.common.interceptors.MoreBaseUrlInterceptor;
import cc.topop.sellevan.common.utils.TLog;
import cc.topop.sellevan.common.utils.gson.AchieveSeriallizer;
import cc.topop.sellevan.common.utils.gson.AllowCouponTypeSerializer;
import cc.topop.sellevan.common.utils.gson.AssistBoxStatusSerializer;
import cc.topop.sellevan.common.utils.gson.BlocksSeriallizer;
import cc.topop.sellevan.common.utils.gson.BoxLevelTypeSerializer;
import cc.topop.sellevan.common.utils.gson.BoxStatusTypeSerializer;
import cc.topop.sellevan.common.utils.gson.CellStatusSerializer;
import cc.topop.sellevan.common.utils.gson.EdgeTypeSerializer;
import cc.topop.sellevan.common.utils.gson.ExchangeItemTypeSerializer;
import cc.topop.sellevan.common.utils.gson.ExchangeProductSerializer;
import cc.topop.sellevan.common.utils.gson.ExchangeRuleTypeSerializer;
import cc.topop.sellevan.common.utils.gson.FeedbackStatusSerializer;
import cc.topop.sellevan.common.utils.gson.FirstDepositStatusSerializer;
import cc.topop.sellevan.common.utils.gson.FunctionCardKindSerializer;
import cc.topop.sellevan.common.utils.gson.HomeCardDetailSerializer;
import cc.topop.sellevan.common.utils.gson.HomeCardTypeSerializer;
import cc.topop.sellevan.common.utils.gson.MangHeStatusSerializer;
import cc.topop.sellevan.common.utils.gson.NoobDrawStatusSeriallizer;
import cc.topop.sellevan.common.utils.gson.NoobTaskStatusSerializer;
import cc.topop.sellevan.common.utils.gson.OrderTypeSerializer;
import cc.topop.sellevan.common.utils.gson.PostCardKindSerializer;
import cc.topop.sellevan.common.utils.gson.RaritySerializer;
import cc.topop.sellevan.common.utils.gson.TaskTypeSerializer;
import cc.topop.sellevan.common.utils.gson.VipCardStatusSerializer;
import cc.topop.sellevan.common.utils.gson.VipCardTypeSerializer;
import cc.topop.sellevan.common.utils.gson.WalletActionTypeSerializer;

import com.drake.net.NetConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;
import com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation;

import curl.CurlInterceptor;

import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logger.Logger2;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import httpdns.HttpDnsManager;

@QAPMInstrumented
public class HttpCenter {


    public static String TAG = "HTTPCenter";
    /**
     * Shared Retrofit instance, set once by createRetrofit and returned by every later call; it is
     * public and non-final, so other code can read or replace it.
     */
    public static Retrofit retrofit;
    /**
     * Cached ApiService proxy returned by getApi; null until the first getApi call.
     */
    public static ApiService api;

    /**
     * 使用系统默认的主机名校验
     * */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        // Delegates to whatever verifier HttpsURLConnection currently holds as its default, so the
        // OkHttp client checks hostnames the same way the platform's HTTPS connections do.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }


    /**
     * 单例获取api
     */
    public static ApiService getApi() {
        // The outer check skips the lock once api is set; the inner check stops a thread that
        // waited on the lock from building a second proxy.
        if (null == api) {
            synchronized (HttpCenter.class) {
                if (null == api) {
                    // createRetrofit may hand back an already built Retrofit, so the proxy is
                    // always created from the shared instance.
                    api = createRetrofit().create(ApiService.class);
                    return api;
                }
            }
        }
        return api;
    }


    public static Retrofit createRetrofit() {
        // A fresh Gson is built on every call, but it only reaches a Retrofit when retrofit is
        // still null; later calls leave the existing instance with the Gson it was built with.
        // Each registerTypeAdapter hands conversion of that exact class to the given adapter, both
        // for parsed responses and for bodies the Gson converter writes.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(BoxLevelType.class, new BoxLevelTypeSerializer())
                .registerTypeAdapter(BoxStatusType.class, new BoxStatusTypeSerializer())
                .registerTypeAdapter(Blocks.class, new BlocksSeriallizer())
                .registerTypeAdapter(WalletActionType.class, new WalletActionTypeSerializer())
                .registerTypeAdapter(OrderType.class, new OrderTypeSerializer())
                .registerTypeAdapter(AchieveType.class, new AchieveSeriallizer())
                .registerTypeAdapter(RarityType.class, new RaritySerializer())
                .registerTypeAdapter(AssistBoxStatus.class, new AssistBoxStatusSerializer())
                .registerTypeAdapter(NoobTaskStatus.class, new NoobTaskStatusSerializer())
                .registerTypeAdapter(DrawStatus.class, new NoobDrawStatusSeriallizer())
                .registerTypeAdapter(TaskType.class, new TaskTypeSerializer())
                .registerTypeAdapter(FirstDepositStatus.class, new FirstDepositStatusSerializer())
                .registerTypeAdapter(AllowCouponType.class, new AllowCouponTypeSerializer())
                .registerTypeAdapter(HomeCardType.class, new HomeCardTypeSerializer())
                .registerTypeAdapter(HomeCard.class, new HomeCardDetailSerializer())
                .registerTypeAdapter(PointsStoreTabType.class, new ExchangeItemTypeSerializer())
                .registerTypeAdapter(ExchangeProductData.class, new ExchangeProductSerializer())
                .registerTypeAdapter(ExchangeRuleType.class, new ExchangeRuleTypeSerializer())
                .registerTypeAdapter(FeedBackStatus.class, new FeedbackStatusSerializer())
                .registerTypeAdapter(EdgeType.class, new EdgeTypeSerializer())
                .registerTypeAdapter(CellStatus.class, new CellStatusSerializer())
                .registerTypeAdapter(MangHeStatus.class, new MangHeStatusSerializer())
                .registerTypeAdapter(VipCardStatus.class, new VipCardStatusSerializer())
                .registerTypeAdapter(VipCardType.class, new VipCardTypeSerializer())
                .registerTypeAdapter(FunctionCardKind.class, new FunctionCardKindSerializer())
                .registerTypeAdapter(PostCardKind.class, new PostCardKindSerializer())
                .create();

        // Same double-checked pattern as getApi, locking on the same class object, so the base URL
        // is read from ApiService.config only once and a later config change does not rebuild this
        // Retrofit.
        if (null == retrofit) {
            synchronized (HttpCenter.class) {
                if (null == retrofit) {
                    // The Gson converter and RxJava 2 call adapter let ApiService methods return
                    // RxJava 2 types carrying Gson-parsed bodies.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiService.config.getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(createHttpClient())
                            .build();
                    // Drake Net's relative paths (the poster's mini code) go to the same host.
                    NetConfig.INSTANCE.setHost(ApiService.config.getBaseUrl());
                }
            }
        }
        // Runs on every call, including calls that only return the cached instance.
        TLog.d("retrofit", "retrofit.baseUrl  = "+retrofit.baseUrl()+", retrofit. = "+retrofit.toString());
        return retrofit;
    }


    /**
     * dns容错处理
     */
    @NonNull
    public static OkHttpClient createHttpClient() {
        // The builder is derived from the client QAPMOkHttp3Instrumentation.init returns, and the
        // finished builder is handed back to builderInit at the end to produce the client.
        OkHttpClient.Builder builder = QAPMOkHttp3Instrumentation.init().newBuilder()
                .dns(new Dns() {
                    @NonNull
                    @Override
                    public List<InetAddress> lookup(@NonNull String hostname) {
                        // Stays null only on the early-return path; every other path assigns it
                        // before the final return reads it.
                        List<InetAddress> ips = null;
                        // Starts as an empty array so that, if the system lookup throws, the
                        // fallbacks below return an empty list rather than null.
                        InetAddress[] allByName = new InetAddress[0];
                        try {
                            allByName = InetAddress.getAllByName(hostname);
                        } catch (Exception e) {
                            TLog.e("", "dns Exception");
                        }
                        try {
                            // Any failure here, including an entry that InetAddress cannot parse,
                            // lands in the catch block and falls back to the system lookup result.
                            StringBuilder ipsB = new StringBuilder(HttpDnsManager.getInstance().getIpByHost(hostname));
                            String[] ipStrArr = ipsB.toString().split(";");
                            // The system lookup result in allByName is used when the split
                            // yields no usable entries.
                            if (ipStrArr.length == 0) {
                                return Arrays.asList(allByName);
                            } else {
                                // The capacity is an upper bound, since skipped entries add
                                // nothing.
                                ips = new ArrayList<>(ipStrArr.length);
                            }
                            for (String ipStr : ipStrArr) {
                                // Empty entries and the literal "0" are skipped rather than
                                // resolved.
                                if (!ipStr.isEmpty() && !"0".equals(ipStr)) {
                                    // For a literal IP string, getByName only parses it; any other
                                    // text here would go to a system lookup.
                                    ips.add(InetAddress.getByName(ipStr));
                                }
                            }
                        } catch (Exception e) {
                            TLog.e("", "dns Exception");
                            // Discards addresses already added, so one bad entry drops the whole
                            // HTTPDNS list in favour of the system result.
                            ips = Collections.emptyList();
                        }
                        // When HTTPDNS gave nothing usable, the system result is returned instead;
                        // that is an empty list if the system lookup also failed.
                        return ips.isEmpty() ? Arrays.asList(allByName) : ips;
                    }
                });
        // OkHttp runs application interceptors in the order they are added, so
        // CommonParamsInterceptor sees each request before MoreBaseUrlInterceptor.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new MoreBaseUrlInterceptor());
        builder.retryOnConnectionFailure(true);
        // Connect, read and write timeouts are each one minute.
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        try {
            // Use the platform's default trust managers to validate certificate chains
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Only trust managers are supplied: null key managers mean no client certificate is
            // offered, and a null SecureRandom leaves the default source.
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, null);
            // Create an ssl socket factory with the default trust managers
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Takes the first default trust manager as an X509TrustManager, which OkHttp needs
            // alongside the socket factory. If this cast or any step above throws, the catch only
            // logs, and the builder keeps whatever TLS settings and hostname verifier it already
            // had.
            X509TrustManager manager = (X509TrustManager) trustManagers[0];

            builder.sslSocketFactory(
                    sslSocketFactory,
                    manager
            );
            /*并且设置hostnameVerifier*/
            builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
        } catch (Exception e) {
            // The failure is logged at debug level and client creation continues.
            TLog.d("ssl", "SSL错误-》" + e.getLocalizedMessage());
        }

        return QAPMOkHttp3Instrumentation.builderInit(builder);
    }

    /**
     * CurlInterceptor subclass whose no-argument constructor sends each logged line to TLog under
     * the "curl" tag; the other constructor accepts any Logger2.
     */
    public static class DefaultCurlInterceptor extends CurlInterceptor {
        public DefaultCurlInterceptor() {
            this(new Logger2() {
                @Override
                public void log(String s) {
                    TLog.d("curl", s);
                }
            });
        }

        public DefaultCurlInterceptor(Logger2 logger) {
            super(logger);
        }
    }


}
