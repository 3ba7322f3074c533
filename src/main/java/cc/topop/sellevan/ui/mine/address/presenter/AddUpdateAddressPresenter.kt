/*
 * Sends new and edited addresses to the model, and builds the province, city and district lists
 * for the address picker. Adding and updating each wrap the form fields in an
 * AddUpdateAddressRequestBean, run the model's Rx call through the activity-bound result
 * transformer, and report success to the view. Region data loads once, from the constructor: first
 * from regionJsonAsync as a JSON map, and if that stream fails, from the bundled address.json
 * asset. Both paths build index-aligned lists, where city list i belongs to province i and
 * district list [i][j] belongs to city j of province i. The result is handed to regionResult
 * through a callback.
 */
package cc.topop.sellevan.ui.mine.address.presenter

import androidx.lifecycle.lifecycleScope
import contract.AddUpdateAddressView
import cc.topop.sellevan.bean.local.AddressCell
import cc.topop.sellevan.bean.local.RegionBean
import cc.topop.sellevan.bean.local.RegionResultBean
import cc.topop.sellevan.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.common.utils.AssetUtil
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.regionJsonAsync
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.AddUpdateAddressModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import org.json.JSONArray
import org.json.JSONException

class AddUpdateAddressPresenter(view: AddUpdateAddressView, model: AddUpdateAddressModel) :
    BasePresenter<AddUpdateAddressView?, AddUpdateAddressModel?>(view, model) {
    /**
     * Stays null until region loading finishes, since initRegionData fills it asynchronously.
     */
    var regionResult: RegionResultBean? = null

    init {
        // Runs during construction, so the view passed in must already be a BaseActivity, because
        // initRegionData casts it for its lifecycleScope.
        initRegionData { regionResultBean -> regionResult = regionResultBean }
    }

    fun addAddress(
        userName: String?,
        userTel: String,
        province: String?,
        city: String?,
        distinct: String?,
        address: String?,
        isDefault: Boolean
    ) {
        // Copied to a local so the null check smart-casts the model.
        val addressModel = model
        if (addressModel != null) {
            // Id 0 marks a new address, while updateAddress passes the real id. The context cast
            // to BaseActivity and the context!! and view!! assertions throw if these are not set.
            addressModel.addAddress(
                AddUpdateAddressRequestBean(
                    0,
                    province,
                    city,
                    distinct,
                    address,
                    userName,
                    userTel,
                    isDefault
                )
            )
                ?.compose(RxHttpReponseCompat.compatResult((context as BaseActivity)))
                ?.subscribe(object : ProgressSubcriber<AddressesBean>(context!!, view!!) {
                    override fun onNext(alteraddressResponseBeanNew: AddressesBean) {
                        view?.onAddAddressSuccess()
                    }
                })
        }
    }

    /**
     * 更新地址
     */
    fun updateAddress(
        id: Int,
        userName: String?,
        userTel: String,
        province: String?,
        city: String?,
        distinct: String?,
        address: String?,
        isDefault: Boolean
    ) {
        val addressModel = model
        if (addressModel != null) {
            // Same request shape as addAddress, but the server's returned AddressesBean is passed
            // to the view.
            addressModel.updateAddress(
                AddUpdateAddressRequestBean(
                    id,
                    province,
                    city,
                    distinct,
                    address,
                    userName,
                    userTel,
                    isDefault
                )
            )
                ?.compose(RxHttpReponseCompat.compatResult((context as BaseActivity)))
                ?.subscribe(object : ProgressSubcriber<AddressesBean>(context!!, view!!) {
                    override fun onNext(alteraddressResponseBeanNew: AddressesBean) {
                        view?.onAlterAddressSuccess(alteraddressResponseBeanNew)
                    }
                })
        }
    }

    /**
     * Each element of the asset's top-level JSON array is mapped by Gson to an AddressCell and
     * then converted with toRegionBean. Malformed JSON makes JSONArray throw JSONException.
     */
    private fun parseRegionList(): ArrayList<RegionBean?> {
        val json: String = AssetUtil().getJson(context, "address.json")
        val jsonArray = JSONArray(json)
        val gson: Gson = Constants.GLOBAL_GSON
        val regionBeanList: ArrayList<RegionBean?> = ArrayList<RegionBean?>()
        // Half-open range, so the indices run from 0 to length minus one.
        for (i in 0..<jsonArray.length()) {
            regionBeanList.add(
                gson.fromJson(
                    jsonArray.optJSONObject(i).toString(),
                    AddressCell::class.java
                ).toRegionBean()
            )
        }
        return regionBeanList
    }

    fun initRegionData(
        res: (RegionResultBean) -> Unit
    ) {
        // Awaits each Deferred<String> that regionJsonAsync produces and emits its text, with the
        // upstream work moved onto IO.
        val flow = flow {
            regionJsonAsync(GlobalScope).asFlow()
                .collect { value:Deferred<String> ->
                    emit(value.await())
                }
        }.flowOn(Dispatchers.IO)

        (view as BaseActivity).lifecycleScope.launch {
            flow.flowOn(Dispatchers.IO)
                .onStart {
                    TLog.e("OqsApiservice", "请求开始")
                }
                .onCompletion {
                    TLog.e("OqsApiservice", "请求结束")
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    TLog.e("OqsApiservice", "请求异常"+"+${it.message}")
                    //请求失败时从本地 address.json 解析地区数据
                    Observable.create(RegionResultSource()).compose(RxHttpReponseCompat.normalTransformer()).subscribe({
                        res(it)
                    })
                }
                .collect {json->
                    val cityMap =
                        Gson().fromJson<LinkedHashMap<String, LinkedHashMap<String, Array<String>>>>(
                            json,
                            RegionMapTypeToken().getType()
                        )

                    val resultBean = RegionResultBean()

                    //解析
                    val privList = ArrayList<String>()
                    for (entry in cityMap.entries) {
                        privList.add(entry.key)
                        val cityList = ArrayList<String>()
                        val distinctList: ArrayList<ArrayList<String>> = ArrayList()


                        for (entry1 in entry.value.entries) {
                            cityList.add(entry1.key)

                            val one1 = ArrayList<String>()
                            for (i in entry1.value) {
                                one1.add(i)
                            }
                            // A city with no districts gets one empty-string entry, so every city
                            // still has a district list with at least one item.
                            if (one1.isEmpty()) {
                                one1.add("")
                            }
                            distinctList.add(one1)
                        }
                        resultBean.cityBeanItems.add(cityList)
                        resultBean.distinctBeanItems.add(distinctList)
                    }
                    resultBean.privienceBeanItems = privList
                    res(resultBean)
                }
        }

    }


    /**
     * The subclass keeps the generic map type so that Gson can read it through getType.
     */
    class RegionMapTypeToken : TypeToken<LinkedHashMap<String?, LinkedHashMap<String?, Array<String>>>?>()


    /**
     * Inner so it can call parseRegionList, which reads the asset through the presenter's context.
     */
    private inner class RegionResultSource() : ObservableOnSubscribe<RegionResultBean> {
        @Throws(JSONException::class)
        override fun subscribe(subscriber: ObservableEmitter<RegionResultBean>) {
            val resultBean = RegionResultBean()
            val list = parseRegionList()
            resultBean.totalBeanItems = list

            val privList = ArrayList<String>()
            for (i in list.indices) {
                val cityList = ArrayList<String>()
                val distinctList: ArrayList<ArrayList<String>> = ArrayList()

                privList.add(list[i]!!.name)
                for (j in list[i]!!.cityList.indices) {
                    cityList.add(list[i]!!.cityList[j].name)

                    val one1 = ArrayList<String>()
                    // A missing or empty area list becomes a single "" entry, matching the remote
                    // path.
                    if (list[i]!!.cityList[j].area == null || list[i]!!.cityList[j].area.size == 0) {
                        one1.add("")
                    } else {
                        one1.addAll(list[i]!!.cityList[j].area)
                    }
                    distinctList.add(one1)
                }
                resultBean.cityBeanItems.add(cityList)
                resultBean.distinctBeanItems.add(distinctList)
            }
            resultBean.privienceBeanItems = privList
            // Emits exactly one complete result and then completes the stream.
            subscriber.onNext(resultBean)
            subscriber.onComplete()
        }
    }
}
