package cc.topop.sellevan.data.http

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.responsebean.AdResultResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The RxJava2 calls the older code makes through ApiClient.instance / ApiClient.getService(), on the
 * same endpoints as their suspend forms in ApiService.
 */
interface LegacyApiService {

    /** Device ids after a login (ApiService.initAdChannel). */
    @GET("/v1/ad/channel/init")
    fun uploadDeviceInfo(@QueryMap map: HashMap<String, String>): Observable<AdResultResponse>

    /** Device ids at app start (ApiService.getAdInitTime). */
    @GET("/v1/ad/init")
    fun uploadStartAppInfo(@QueryMap map: HashMap<String, String>): Observable<AdResultResponse>

    /** The sms code (ApiService.sendSmsCode). */
    @POST("/v1/auth/sms")
    fun sendVerifyCode(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean): Observable<BaseBeanNoData>
}
