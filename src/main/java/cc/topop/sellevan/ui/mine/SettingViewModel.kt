/*
 * Account settings requests (addresses, nickname, avatar, phone binding, verification code,
 * blacklist, feedback, account deletion) go through the inherited requestNet, and each result is
 * posted to the matching LiveData field that the screens observe. Paged lists pick a first-page or
 * a "more" LiveData by whether the page argument is 0, so the two kinds of result reach separate
 * observers. Region picker data is read from a remote asset or, failing that, from the bundled
 * province.json. parseAddressData flattens either source into three index-aligned lists. The class
 * keeps no state apart from these LiveData fields.
 */
package cc.topop.sellevan.ui.mine

import android.content.Context

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.Image
import cc.topop.sellevan.bean.local.NickName
import cc.topop.sellevan.bean.local.RegionResultBean
import cc.topop.sellevan.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.requestbean.BlackList
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.bean.requestbean.FeedBackRequest
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.sellevan.bean.responsebean.FeedBackResponse
import cc.topop.sellevan.bean.responsebean.FeedbackDetailResponse
import cc.topop.sellevan.bean.responsebean.FeedbackTypes
import cc.topop.sellevan.bean.responsebean.Feedbacks
import cc.topop.sellevan.bean.responsebean.MineAddressResponseBean
import cc.topop.sellevan.common.utils.AssetUtil
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SettingViewModel : NewBaseViewModel() {

    val modifyAddressRes = MutableLiveData<AddressesBean>()
    val addAddressRes = MutableLiveData<AddressesBean>()
    val serviceAddressRes = MutableLiveData<RegionResultBean>()
    val mineAddressListRes = MutableLiveData<MineAddressResponseBean>()
    /**
     * Receives only the pages after the first of the address list. moreBlackListRes and
     * moreMineFeedBackListRes play the same role for their lists.
     */
    val moreMineAddressListRes = MutableLiveData<MineAddressResponseBean>()
    /** Id of each address the server confirmed deleted. */
    val deleteAddressRes = MutableLiveData<Long>()
    val nickNameModifyRes = MutableLiveData<NickName>()
    val userImgModifyRes = MutableLiveData<Image>()
    val verifCodeRes = MutableLiveData<BaseBeanNoData>()
    val modifyPhoneRes = MutableLiveData<BindPhoneNumReponseBean>()
    val deleteAccountRes = MutableLiveData<BaseBeanNoData>()
    val blackListRes = MutableLiveData<BlackList>()
    val moreBlackListRes = MutableLiveData<BlackList>()
    val removeBlackListRes = MutableLiveData<BaseBeanNoData>()
    val feedbackTypeListRes = MutableLiveData<FeedbackTypes>()
    val commitFeedbackRes = MutableLiveData<FeedBackResponse>()
    val mineFeedBackListRes = MutableLiveData<Feedbacks>()
    val moreMineFeedBackListRes = MutableLiveData<Feedbacks>()
    val feedbackDetailRes = MutableLiveData<FeedbackDetailResponse>()
    fun modifyMineAddress(id: Long, request: AddUpdateAddressRequestBean) {
        requestNet(true, { mApiService.updateAddress(id, request) }, modifyAddressRes)
    }

    fun addMineAddress(request: AddUpdateAddressRequestBean) {
        requestNet(true, { mApiService.addAddress(request) }, addAddressRes)
    }

    fun commitFeedBack(req: FeedBackRequest) {
        requestNet(true, { mApiService.postFeedbackNew(req) }, commitFeedbackRes)
    }

    fun deleteAccount() {
        requestNet(true, { mApiService.deleteAccount() }, deleteAccountRes)
    }

    fun deleteMineAddress(id: Long) {
        // A successCallBack is passed instead of a LiveData target, so the response body is
        // dropped and observers get back only the id this method was called with.
        requestNet(true, { mApiService.deleteAddress(id) }, successCallBack = { deleteAddressRes.postValue(id) })
    }

    fun feedbackDetail(id: Int) {
        requestNet(true, { mApiService.getFeedbackDetail(id) }, feedbackDetailRes)
    }

    fun fetchFeedbackList(page: Int, type: Int?) {
        // The API takes type before page. Page 0 posts to mineFeedBackListRes, and any other page,
        // for example 2, posts to moreMineFeedBackListRes.
        requestNet(true, { mApiService.getFeedbacks(type, page) }, if (page == 0) mineFeedBackListRes else moreMineFeedBackListRes)
    }

    fun getFeedbackType() {
        requestNet(true, { mApiService.getFeedbackTypeList() }, feedbackTypeListRes)
    }

    fun getMineAddress(id: Int) {
        // The id acts as the page selector. Only 0 fills mineAddressListRes, and every other value
        // goes to the "more" LiveData.
        requestNet(true, { mApiService.getAddresses(id) }, if (id == 0) mineAddressListRes else moreMineAddressListRes)
    }

    fun getMineBlackList(id: Int) {
        // Same split as the address list: id 0 posts to blackListRes, and anything else posts to
        // moreBlackListRes.
        requestNet(true, { mApiService.getBlackList(id) }, if (id == 0) blackListRes else moreBlackListRes)
    }

    fun getMobileVerifyCode(requestBean: BindPhoneNumRequestBean) {
        requestNet(true, { mApiService.sendSmsCode(requestBean) }, verifCodeRes)
    }

    fun getServiceAddressConfig(context: Context) {
        val baseUrl = "https://img-cdn.example"
        // The remote region asset is parsed on success; when it can't be had (any failure reads as
        // no result) the bundled province.json is parsed instead, so both paths post to
        // serviceAddressRes.
        requestOtherServiceAny(true,baseUrl,{ api->runCatching { api.getAddressAsset() }.getOrNull() },null,{
            // The response object's toString() output is parsed as the region JSON, so it must
            // give back the raw map text.
            val data = it.toString()
            parseAddressData(data)
        },{
            // Fall back to the region data bundled in the assets
            val data = AssetUtil().getJson(context, "province.json")
            // If the bundled asset can't be read, the !! throws rather than posting an empty
            // result.
            parseAddressData(data!!)
        })
    }

    // Splits the province -> city -> district map into the picker's lists
    private fun parseAddressData(data: String) {
        // The expected shape is province to city to district array, for example
        // {"P1":{"C1":["D1","D2"],"C2":[]}}. LinkedHashMap keeps the file's order, and the picker
        // lists depend on that order.
        val regions: LinkedHashMap<String, LinkedHashMap<String, Array<String>>>? =
            Gson().fromJson(data, object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, Array<String>>>>() {}.type)
        val toCallbackData = RegionResultBean()

        val privince = ArrayList<String>()
        // The !! throws if Gson returns null for the input.
        regions!!.forEach { (province, cityMap) ->
            privince.add(province)
            val cities = ArrayList<String>()
            val distincts = ArrayList<ArrayList<String>>()
            // Here the pair is the city name and its district array, not the outer province entry.
            cityMap.forEach { (city, districtArray) ->
                cities.add(city)
                val perCityDistincts = ArrayList<String>()
                districtArray.forEach {
                    perCityDistincts.add(it)
                }
                // A city with no districts gets one blank entry. For example, "C2":[] becomes
                // [""], so every city still has a district column the picker can show.
                if (perCityDistincts.isEmpty()) {
                    perCityDistincts.add("")
                }
                distincts.add(perCityDistincts)
            }
            // The lists stay index-aligned. cityBeanItems[i] holds the cities of privince[i], and
            // distinctBeanItems[i][j] holds the districts of city j in that province.
            toCallbackData.cityBeanItems.add(cities)
            toCallbackData.distinctBeanItems.add(distincts)
        }
        toCallbackData.privienceBeanItems = privince
        // postValue is used because the callbacks that call this method may not run on the main
        // thread.
        serviceAddressRes.postValue(toCallbackData)
    }

    fun modifyNickName(nickName: String) {
        // The request body is a single-entry map, {"nickname": value}. modifyUserImage sends
        // {"image": value} in the same way.
        val params = HashMap<String, String>()
        params["nickname"] = nickName
        requestNet(true, { mApiService.updateNickname(params) }, nickNameModifyRes)
    }

    fun modifyPhoneNum(request: BindPhoneNumRequestBean) {
        requestNet(true, { mApiService.linkMobile(request) }, modifyPhoneRes)
    }

    fun modifyUserImage(userImg: String) {
        val params = HashMap<String, String>()
        params["image"] = userImg
        requestNet(true, { mApiService.updateAvatar(params) }, userImgModifyRes)
    }

    fun removeBlackList(req: BlackRequest) {
        requestNet(true, { mApiService.removeBlack(req) }, removeBlackListRes)
    }


}
