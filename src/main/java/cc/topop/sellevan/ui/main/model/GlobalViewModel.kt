/*
 * Runs app-wide network requests and publishes each result to one of the MutableLiveData fields,
 * and for some results also to LiveEventBus channels or SPUtils storage. Each method hands an API
 * call lambda to requestNet or requestNetAny, either with a target field that receives the result
 * or with a success callback that stores and forwards the data itself. Methods for logged-in users
 * check UserSession first and do nothing when it reports no login. The two upload methods first
 * fetch an upload credential, then pass it to ImageUploader wrapped in Observable.just.
 */
package cc.topop.sellevan.ui.main.model

import android.content.Context

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.enumtype.UploadImageType
import cc.topop.sellevan.bean.requestbean.BindWechatRequestBean
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.bean.responsebean.AppVersionRes
import cc.topop.sellevan.bean.responsebean.BindWeichatResponseBean
import cc.topop.sellevan.bean.responsebean.CabinetCount
import cc.topop.sellevan.bean.responsebean.FeedbackUnReadResponse
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.LoginResponseBean
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.Observable

import cc.topop.sellevan.account.UserSession

import java.util.HashMap

import cc.topop.sellevan.common.utils.ImageUploader

/**
 * Callers get no return values. They observe the fields below, and each method only starts a
 * request whose outcome lands in one of them.
 */
class GlobalViewModel(activity: NewBaseVMActivity<*,*>):NewBaseViewModel() {

    val appVerRes = MutableLiveData<AppVersionRes>()
    val totalMsgRes = MutableLiveData<NotifyMsgResponseBean>()
    val myCabinetCountRes = MutableLiveData<CabinetCount>()
    /**
     * Four methods post here: the cabinet, flea, gacha and yifan filter-config methods. An
     * observer sees whichever result arrived last and cannot tell which source produced it.
     */
    val filterConfigRes = MutableLiveData<FilterConfig>()
    val mineInfoRes = MutableLiveData<User>()
    val configRes = MutableLiveData<AppConfigRes>()
    val wechatLoginRes = MutableLiveData<LoginResponseBean>()
    /**
     * Receives the failure string from bindAndSyncWeChat's error lambda. A successful login goes
     * to wechatLoginRes instead.
     */
    val syncWxErrorRes = MutableLiveData<String>()
    val uploadImageRes = MutableLiveData<String>()
    /**
     * Gets an empty list straight away when toUploadImageList is called with no paths.
     */
    val uploadImageListRes = MutableLiveData<List<String>>()
    val feedbackMsgCountRes = MutableLiveData<FeedbackUnReadResponse>()
    val taskDoneRes = MutableLiveData<BaseBeanNoData>()
    val vipCardInfoRes = MutableLiveData<OuCardResponse>()
    /**
     * Posted by toBindWeChat after it has already started a getMineInfo refresh. Its failure
     * string goes to bindWechatErrorRes.
     */
    val bindWechatRes = MutableLiveData<BindWeichatResponseBean>()
    val bindWechatErrorRes = MutableLiveData<String>()

    /*登录请求*/
    fun bindAndSyncWeChat(request: LoginRequestBean){
        // The trailing lambda is the error callback. The success result is posted by the helper
        // into wechatLoginRes.
        requestNet(true, {mApiService.loginWithWechat(request) }, wechatLoginRes) {
            syncWxErrorRes.postValue(it)
        }
    }


    /*获取app配置信息*/
    fun getAppConfig(){
        // No target field is given, so the success callback below does all the publishing.
        requestNet(false, {mApiService.getAppConfig()}, null,
            {
                if (it != null) {
                    // The ChannelUtils flags are set before configRes is posted. Because postValue
                    // delivers later on the main thread, observers already read the new flags.
                    ChannelUtils.setHideModel(it.tuneful)
                    ChannelUtils.setIslimtModel(it.is_limit_show)
                    configRes.postValue(it!!)
                    // A missing sell_switch is stored as true. The other three flags are stored
                    // exactly as the response gives them.
                    SPUtils.getInstance().putBoolean("sell_switch",it.sell_switch ?: true)
                    SPUtils.getInstance().putBoolean("is_pay_black",it.is_pay_black)
                    SPUtils.getInstance().putBoolean("show_flea_market",it.disable_flea_switch)
                    SPUtils.getInstance().putBoolean("show_conflate",it.disable_fusion_switch)
                }
            },
            "cache_app_config", 0L)
    }

    /*获取app灰度配置 （1 灰度 0 正式）*/
    fun getAppGrayConfig(){
        requestNetAny(false, {mApiService.getHomeColorControl()},
            cacheKey = "cache_app_gray_model",
            successCallBack = {
                try {
                    // The raw JSON is read by hand, and code 1 means gray mode. A missing data
                    // object, a missing code or a non-numeric code throws. That throw is
                    // swallowed, so no event is posted at all.
                    val isGray = it.getAsJsonObject("data").get("code").asInt==1
                    LiveEventBus.get<Boolean>("APP_GRAY_MODEL").post(isGray)
                }catch (ex:Throwable){
                }
            }
        )
    }
    /*获取app更新*/
    fun getAppVerison(){
        requestNet(false, {mApiService.getAppVersion()},appVerRes)
    }
    /*获取柜子条件*/
    fun getCabinetFilterConfig(){
        // The result goes directly into the shared filterConfigRes field.
        requestNet(true, {mApiService.getCabinetProfile()}, filterConfigRes, cacheKey = "cache_cabinet_filter_config")
    }
    /*获取未读消息*/
    fun getFeedbackUnreadCount(){
        requestNet(true, {mApiService.getFeedbackUnread()},feedbackMsgCountRes)
    }
    /*获取跳蚤配置*/
    fun getFleaFilterConfig(){
        requestNet(true, {mApiService.getBradeLiaFilterConfig()}, filterConfigRes, cacheKey = "cache_bradelia_filter_config")
    }
    /*获取扭蛋配置*/
    fun getGachaFilterConfig(queryMap: HashMap<String, String> = hashMapOf()){
        // The cache key appends the map's toString, so a map holding type=1 gives
        // "cache_gacha_filter_config{type=1}" and each query gets its own key. The response is
        // round-tripped through Gson to become a FilterConfig.
        requestNet(true, {mApiService.getGachaFilterConfig(queryMap)}, cacheKey = "cache_gacha_filter_config$queryMap", successCallBack = {
            filterConfigRes.postValue(Gson().fromJson(Gson().toJson(it), FilterConfig::class.java))
        })
    }

    /*获取用户信息*/
    fun getMineInfo(){
        // When logged out it returns silently, and mineInfoRes keeps its old value.
        if(!UserSession.isLogin()) return

        // Only a response with success() true and non-null data is used. The user is saved to
        // UserSession before it is posted, so observers that read the session see the new user.
        requestNetAny(false, {mApiService.getMyInfo()},
            successCallBack = {data -> if (data.success()) data.data?.let { UserSession.saveUser(it);mineInfoRes.postValue(it) }})
    }
    /*获取我的柜子计数*/
    fun getMyCabinetCount(){
        if(!UserSession.isLogin()) return

        requestNet(false, {mApiService.getCabinetCountAll()},successCallBack = {
            if(it != null){
                //发送获取结果到事件总线
                LiveEventBus.get<CabinetCount>("CABINET_COUNT_UPDATE").post(it)
                myCabinetCountRes.postValue(it)
            }
        })
    }
    /*获取消息总数*/
    fun getTotalMessageCount(){
        if(!UserSession.isLogin()) return

        requestNet(false, {mApiService.getUnreadCount()},successCallBack = {
            if(it != null){
                //发送获取结果到事件总线
                LiveEventBus.get<NotifyMsgResponseBean>("MESSAGE_COUNT_UPDATE").post(it)
                totalMsgRes.postValue(it)
            }
        })
    }
    /*获取会员卡信息*/
    fun getVipCardInfo(){
        requestNet(false, {mApiService.getVipBenefits()},vipCardInfoRes)
    }
    /*获取一番筛选配置*/
    fun getYifanFilterConfig(){
        // This follows the gacha method: the response becomes a FilterConfig through Gson and
        // lands in the shared filterConfigRes.
        requestNet(true, {mApiService.getYiFanFilterConfig()}, cacheKey = "cache_yifan_filter_config", successCallBack = {
            // 经 JSON 往返得到一份新的配置对象
            val json = Gson().toJson(it)
            val newConfig:FilterConfig? = Gson().fromJson(json,FilterConfig::class.java)
            filterConfigRes.postValue(newConfig)
        } )
    }

    /*绑定微信*/
    fun toBindWeChat(authCode:String){ requestNet(true, { mApiService.linkPlatform( "wechat", BindWechatRequestBean(authCode)) },
        successCallBack = { getMineInfo(); bindWechatRes.postValue(it) }) { bindWechatErrorRes.postValue(it) } }
    /*完成任务*/
    fun toDoneTask(taskType:Int,taskId:Int){ requestNet(true, {mApiService.receiveTaskReward(taskType, taskId)},taskDoneRes) }


    /**
     * The credential request comes first. Its response is then given to an Avatar-type
     * ImageUploader along with the local path. The loading event is posted true on subscribe and
     * false on completion, and an error posts a message only. The resulting string goes to
     * uploadImageRes, and the empty error consumer keeps failures from being rethrown.
     */
    fun toUploadImage(path: String, context: Context){
        requestNetAny(true,
            { mApiService.getQiniuCredential() },
            successCallBack = { resp ->
                val uploader = ImageUploader(UploadImageType.Avatar)
                uploader.uploadImage(path, Observable.just(resp), context)
                    .doOnSubscribe { LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true) }//上传开始显示加载框
                    .doOnComplete { LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false) }
                    .doOnError { LiveEventBus.get<String>("APP_REQUEST_ERROR").post("图片上传失败请稍后重试") }
                    ?.subscribe({ uploadImageRes.postValue(it) }, { })
            })
    }

    fun toUploadImageList(images: List<String>, context: Context){
        // With no paths it posts an empty list and never requests a credential, so observers
        // always receive a value.
        if (images.isEmpty()) return uploadImageListRes.postValue(mutableListOf()) // nothing to upload (feedback without photos)
        // The uploader emits one string per image. The emitted strings are gathered into imgList
        // in the order they arrive.
        requestNetAny(true,
            { mApiService.getQiniuCredential() },
            successCallBack = { resp ->
                val uploader = ImageUploader(UploadImageType.Avatar)
                val imgList = mutableListOf<String>()
                uploader.uploadImages(images, Observable.just(resp), context)
                    .doOnSubscribe { LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true) }//上传开始显示加载框
                    .doOnComplete { LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false) }
                    .doOnError { LiveEventBus.get<String>("APP_REQUEST_ERROR").post("图片上传失败请稍后重试") }
                    .subscribe({
                        imgList.add(it)
                        // The list is posted only once every image has produced a result, e.g.
                        // three paths post after the third emission. A failed upload never reaches
                        // the count, so nothing is posted.
                        if(images.size == imgList.size){
                            uploadImageListRes.postValue(imgList)
                        }
                    }, { })
            })
    }
}
