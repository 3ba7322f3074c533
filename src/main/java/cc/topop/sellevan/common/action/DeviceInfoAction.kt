/*
 * Builds a device identifier record and posts it to one of two upload endpoints. getBase64IMEI
 * resolves an identifier inside an Observable after a phone-state permission step, then
 * Base64-encodes it with DeviceUtils.base64. The upload paths flatMap that result into an
 * AdRequest that also carries the channel, the encoded Android ID and the encoded OAID. They send
 * its uploadParams through ApiClient and pass each response to the caller's success callback,
 * while errors are only logged.
 */
package cc.topop.sellevan.common.action

import android.Manifest
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.bean.requestbean.AdRequest
import cc.topop.sellevan.bean.responsebean.AdResultResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DeviceIdUtils
import cc.topop.sellevan.common.utils.DeviceUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.ApiClient
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object DeviceInfoAction {

    val TAG = "DeviceInfoAction"

    /**
     * Emits one pair and then completes on either permission branch. The first value is the
     * encoded identifier and the second is true when DeviceIdUtils.getDeviceId supplied it instead
     * of the IMEI.
     */
    fun getBase64IMEI(): Observable<Pair<String, Boolean>> {
        return Observable.create<Pair<String, Boolean>> { emitter ->
            val context = OQiApplication.getInstance()!!
            // On grant, an IMEI of "unknown" switches to DeviceIdUtils.getDeviceId, a null result
            // becomes "", and the flag records the switch. On refusal, getDeviceId is wrapped in
            // runCatching, so a throw or a null still yields an encoded empty string, with the
            // flag set to true.
            requestPermission(arrayOf(Manifest.permission.READ_PHONE_STATE), successAction = {
                val deviceImei = DeviceUtils.getDeviceImei(context)
                val isAndroidId = deviceImei == "unknown"
                val imei = if (isAndroidId) DeviceIdUtils.getDeviceId(context) ?: "" else deviceImei
                TLog.d("Base64", "IMEI编码前 $imei")
                val base64IMEI = DeviceUtils.base64(imei)
                TLog.d("Base64", "IMEI编码后 $base64IMEI")
                emitter.onNext(Pair(base64IMEI, isAndroidId))
                emitter.onComplete()
            }, fail = {
                val imei = runCatching { DeviceIdUtils.getDeviceId(context) }.getOrDefault("")
                var finalImei = imei ?: ""
                val base64IMEI2 = DeviceUtils.base64(finalImei)
                emitter.onNext(Pair(base64IMEI2, true))
                emitter.onComplete()
            })
        }
    }

    /**
     * Serves both apiUploadInfo and uploadDeviceInfoForTest. A null channel is sent as an empty
     * string.
     */
    private fun upload(chanel: String?, success: (AdResultResponse) -> Unit) {
            // The first flatMap only wraps the request in Observable.just. The Android ID and OAID
            // are therefore read when the identifier pair arrives, after the permission step.
            getBase64IMEI().flatMap { pair ->
                        Observable.just(
                                AdRequest(
                                        imei = pair.first,
                                        chanel = chanel ?: "",
                                        isAndroidId = pair.second,
                                        android_id = DeviceUtils.base64(DeviceUtils.getAndroidId(OQiApplication.getInstance()!!)),
                                        oaid = DeviceUtils.base64(DeviceIdUtils.getOaid())
                                )
                        )
                    }
                    .flatMap { request ->
                        ApiClient.instance.uploadDeviceInfo(request.uploadParams)
                    }.compose(RxHttpReponseCompat.normalTransformer())
                    .subscribe (object : Observer<AdResultResponse> {
                        override fun onComplete() {
                            TLog.d(TAG, "onComplete")
                        }

                        override fun onSubscribe(d: Disposable) {
                            TLog.d(TAG, "onSubscribe")
                        }

                        override fun onNext(t: AdResultResponse) {
                            success(t)
                            TLog.d(TAG, "onNext $t")
                        }

                        // Failures from the identifier lookup, the transformer or the network end
                        // here as a log line. The caller's callback is never invoked for them.
                        override fun onError(e: Throwable) {
                            TLog.d(TAG, "error ${e.message}")
                        }
                    })
    }

    /**
     * Uses the channel from ChannelUtils and relies on the permission request inside
     * getBase64IMEI.
     */
    fun apiUploadInfo(success: (AdResultResponse) -> Unit) {
        upload(ChannelUtils.getChannel(), success)
    }


    /**
     * Follows the same pipeline as upload but targets uploadStartAppInfo and logs the built
     * request before sending it.
     */
    fun apiUploadInfoForStartApp(success: (AdResultResponse) -> Unit) {
        getBase64IMEI().flatMap { pair ->
            val request = AdRequest(
                    imei = pair.first,
                    chanel = ChannelUtils.getChannel(),
                    isAndroidId = pair.second,
                    android_id =  DeviceUtils.base64(DeviceUtils.getAndroidId(OQiApplication.getInstance()!!)),
                    oaid = DeviceUtils.base64(DeviceIdUtils.getOaid())
            )
            TLog.d("device", "request->$request")
            Observable.just(request)
        }
                ?.flatMap { request ->
                    ApiClient.instance.uploadStartAppInfo(request.uploadParams)
                }?.compose(RxHttpReponseCompat.normalTransformer())
                ?.subscribe(object : Observer<AdResultResponse> {
                    override fun onComplete() {
                        TLog.d("apiUploadInfoForStartApp", "onComplete")
                    }

                    override fun onSubscribe(d: Disposable) {
                        TLog.d("apiUploadInfoForStartApp", "onSubscribe")
                    }

                    override fun onNext(t: AdResultResponse) {
                        success(t)
                        TLog.d("apiUploadInfoForStartApp", "onNext $t")
                    }

                    override fun onError(e: Throwable) {
                        TLog.d("apiUploadInfoForStartApp", "error ${e.message}")
                    }
                })
    }


    /**
     * Adds an outer READ_PHONE_STATE request before upload with a caller-given channel. On refusal
     * nothing is sent and success is never called. On grant, getBase64IMEI requests the same
     * permission again.
     */
    fun uploadDeviceInfoForTest(channel: String, success:(AdResultResponse) -> Unit) {
        requestPermission(
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            successAction = { upload(channel, success) },
            fail = { }
        )
    }


}
