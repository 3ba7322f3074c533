/*
 * Runs payment requests and user-info lookups for a web page. A JSON body from the page is posted
 * to a backend path, and the result is published through payOrderRes. A successful result may
 * first show a limit notice that the user must confirm. Failures appear as a toast or a tip popup.
 * A stored "isContinue" flag links these steps: it is set before the request, read in the
 * callback, and changed by the popup's buttons.
 */
package cc.topop.sellevan.ui.web.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.InDistinctResponse
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class WebViewModel : NewBaseViewModel() {
    /**
     * Observers receive the pay result here, either directly or after confirming the notice.
     */
    val payOrderRes: MutableLiveData<InDistinctResponse> = MutableLiveData()
    val userinfoRes: MutableLiveData<JsonObject> = MutableLiveData()
    val refreshNotify: MutableLiveData<String> = MutableLiveData()
    /**
     * 前端直接获取支付渠道参数
     */
    fun directPayFormH5(path:String,body:String,channel:String?){
        // "ref" is posted before the request starts, whatever its outcome.
        refreshNotify.postValue("ref")
        SPUtils.getInstance().putBoolean("isContinue",true)
        // The path is appended to the base URL as is, so it must already have the separator the
        // base expects.
        val url = ApiService.config.getBaseUrl() + path
        val requestBody = body.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        requestNetAny(
            showLoading = true,
            requestFun = { mApiService.postRawRequest(url, requestBody) } ,
            successCallBack = { res: BaseBean<InDistinctResponse> ->

                if(res.success()){
                    val isContinue = SPUtils.getInstance().getBoolean("isContinue",true)
                    // The result is published at once when isNotice() is true or the flag was
                    // cleared. Otherwise it waits for "继续充值".
                    if (res.isNotice()||!isContinue){
                        payOrderRes.postValue(res.data)
                    }else{
                        // If there is no current activity, nothing is shown and the result is not
                        // published.
                        AppActivityManager.currentActivity()?.let {

                            // The popup text is empty when there is no notice or no current_limit.
                            val content = res.notice?.current_limit ?: ""
                            val tips = TipsPop(it,
                                "提示",
                                content,
                                cancelText = "",
                                confirmText = "继续充值",
                                confirmLis = {
                                    SPUtils.getInstance().putBoolean("isContinue",false)
                                    payOrderRes.postValue(res.data)
                                })
                            // Dismissing the popup sets the flag back to true.
                            tips.showOqsPop(dismissCallback ={
                                SPUtils.getInstance().putBoolean("isContinue",true)
                            })
                        }
                    }
                }else{
                    // When success() is false, the user sees only a toast.
                    ToastUtils.showShortToast(res.getError())
                }
            },
            errorCallBack = { msg->
                AppActivityManager.currentActivity()?.let {
                    // A stored "is_pay_black" flag plus a "加载中..." message gives a delayed toast
                    // instead of a popup.
                    val blackSecond = SPUtils.getInstance().getBoolean("is_pay_black",false)
                    if (blackSecond&&msg.contains("加载中...")){
                        ToastUtils.showToastDelay(msg)
                    } else{
                        // For example, a message containing "上限" shows "关闭", and any other message
                        // shows "确认".
                        val rightText =if (msg.contains("上限")){
                            "关闭"
                        }else "确认"
                        val tips = TipsPop(it,   "提示", msg, cancelText = "", confirmText = rightText)

                        tips.showOqsPop()
                    }

                }
            }
        )
    }

    /**
     * The map is passed unchanged, and the response goes to userinfoRes.
     */
    fun getOpenPlatformUserInfo(map:HashMap<String,String>){
        requestNet(
            showLoading = true,
            requestFun = { mApiService.getOpenPlatformUserInfo(map) },
            successData = userinfoRes
        )

    }


}
