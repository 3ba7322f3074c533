/*
 * Adds shared headers to GET, PUT, POST and DELETE requests before passing them down the OkHttp
 * chain; requests with any other method go through unchanged. The headers are the session token,
 * the client version, device identifiers and the channel. The version name is trimmed of any beta
 * suffix first. QAPM start and end times are recorded around this header work.
 */
package cc.topop.sellevan.common.interceptors

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DeviceUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.TLog

import com.tencent.qapmsdk.impl.httpOprate.InterceptorCallMap
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.account.UserSession

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@QAPMInstrumented
class CommonParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        InterceptorCallMap.addInterceptorStartTime(
            chain.call(),
            CommonParamsInterceptor::class.java.name
        )
        //原始请求
        var originRequest = chain.request()

        //获取版本信息
        var locationVersion = SystemUtils.getLocalVersionName(OQiApplication.getInstance())
        if (locationVersion.contains("_beta")) {
            // Keeps only the text before the first "_beta", so "2.3.1_beta5" is sent as
            // "android/2.3.1".
            locationVersion = locationVersion.substring(0, locationVersion.indexOf("_beta"))
            TLog.d("location_version", "locationVersion = $locationVersion")
        }

        //在此方法中获取到公共的请求参数，拼装到原始请求中
        val method = originRequest.method
        when (method) {
            "GET", "PUT", "POST", "DELETE" -> {
                // If anything in building the headers throws, the catch block builds them again
                // with the same getters. That second build leaves out X-Platform.
                originRequest = try {
                     val   builder: Request.Builder = originRequest.newBuilder()
                             .header("X-Auth-Token", UserSession.getToken())
                            .header("X-Client", "android/" + locationVersion)//版本号
                            .header("Accept", "application/json, text/plain,,image/webp, */*")
                            .header("X-Mid", DeviceUtils.getBase64Mac()).header("X-Info", DeviceUtils.getGachaUploadXInfo())
                            .addHeader("X-Platform", ChannelUtils.getChannel())
                            .header("Accept-Encoding", "identity")
                            .header("X-Device-Id", DeviceUtils.getDeviceUUid())
                    TLog.d("base64Map_header", builder.toString())
                    SPUtils.getInstance().getString("SERVER_HEAD_HOST", "")
                    builder.build()

                } catch (e: Exception) {
                    e.printStackTrace()
                    originRequest.newBuilder()
                        .header("X-Auth-Token", UserSession.getToken())
                        .header("X-Client", "android/" + locationVersion)
                        .header("Accept", "application/json, text/plain,,image/webp, */*")
                        .header("X-Mid", DeviceUtils.getBase64Mac()).header("X-Info", DeviceUtils.getGachaUploadXInfo())
                            .header("Accept-Encoding", "identity")
                            .header("X-Device-Id", DeviceUtils.getDeviceUUid())
                        .build()
                }

            }

            else -> {}
        }

        // The end time is recorded before proceed, so the measured span covers only header
        // assembly and not the network call.
        InterceptorCallMap.addInterceptorEndTime(
            chain.call(),
            CommonParamsInterceptor::class.java.name
        )

        return chain.proceed(originRequest)
    }
}
