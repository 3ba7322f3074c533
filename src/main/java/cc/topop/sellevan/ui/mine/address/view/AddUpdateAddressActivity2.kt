/*
 * Adds a new delivery address or edits one passed in as JSON, fills the form from it, and submits
 * through the shared view model. Province, city and district come from a three-level picker. The
 * region lists for the picker arrive asynchronously and are cached in regionResult, and the picker
 * cannot open until they have arrived. The picked region parts live in fields, while the text
 * inputs are read from the views only at submit time. A success from either add or modify shows a
 * toast, broadcasts an event on the bus and closes the screen.
 */
package cc.topop.sellevan.ui.mine.address.view

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RegionResultBean
import cc.topop.sellevan.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityAddUpdateAddress2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * desc:   地址管理 ->新增/修改
 */
@QAPMInstrumented
class AddUpdateAddressActivity2(private val layoutId: Int = R.layout.activity_add_update_address2) : NewBaseVMActivity<SettingViewModel, ActivityAddUpdateAddress2Binding>() {
    override fun getLayoutId() = layoutId

    /**
     * These fields hold the picked region and the default flag between the picker and submit. They
     * start from the edited address, if there is one, and each picker confirmation replaces them.
     */
    private var isDefault = false
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    private var fullAddress: String? = null

    /**
     * Null means add mode. It is set only in titleInit from the intent extra, so fillForm sees it
     * only after titleInit has run.
     */
    private var address: AddressesBean? = null
    private var regionResult: RegionResultBean? = null

    override fun registerObserver() {
        // The region config request is sent before the observers are attached, and its result
        // reaches this screen through LiveData bound to this owner.
        mModel.getServiceAddressConfig(this)
        mModel.serviceAddressRes.observe(this) { resultBean ->
            regionResult = resultBean
        }
        mModel.addAddressRes.observe(this) {
            showAddSuccessAndFinish()
        }
        mModel.modifyAddressRes.observe(this) { addressBean ->
            showModifySuccessAndFinish(addressBean!!)
        }

    }

    override fun initView() {
        fillForm()
        initClick()
    }

    /**
     * 填充修改地址表单
     */
    private fun fillForm() {
        // In add mode the fields keep their defaults: not default and no region. Submitting
        // without using the picker therefore sends null province, city and district.
        if (address != null) {
            isDefault = address!!.isIs_default
            province = address!!.province
            city = address!!.city
            district = address!!.district
        }
        updateDefaultCheckbox()
        mBinding.etBagReceiver.setText(if (address == null) null else address!!.user_name)
        mBinding.etPhoneNum.setText(if (address == null) null else address!!.user_tel)
        mBinding.etDetailAddress.setText(if (address == null) null else address!!.detail)
        if (!TextUtils.isEmpty(if (address == null) null else address!!.province)) {
            mBinding.tvAddressLocation.text =
                if (address == null) null else address!!.province + if (address == null) null else address!!.city + if (address == null) null else address!!.district
        }
    }

    private fun initClick() {
        mBinding.llDefaultAddress.setOnClickListener {
            isDefault = !isDefault
            updateDefaultCheckbox()
        }
        mBinding.tvAddressLocation.setOnClickListener {
            SystemUtils.hideSoftInput(mBinding.tvAddressLocation)
            openLocationPicker()
        }
        mBinding.oqsAddressCommitView.setOnClickListener {
            val userName = mBinding.etBagReceiver.text.toString()
            val userPhone = mBinding.etPhoneNum.text.toString()
            val provience = province
            val city = city
            val district = district
            val detail = mBinding.etDetailAddress.text.toString()
            val isDefault = isDefault
            // An empty number passes, while a non-empty one must start with 1 and have at least 11
            // characters. Example: "12345" fails on length, "21234567890" fails on the first
            // digit, and "1" followed by ten zeros passes.
            if (userPhone.isNotEmpty() && !userPhone.startsWith("1") || userPhone.isNotEmpty() && userPhone.length < 11) {
                ToastUtils.showShortToast("手机号码不正确")
            } else {
                // Add mode sends id 0. Modify mode sends the edited address's id both as a
                // separate argument and inside the request bean.
                if (address == null) {
                    mModel.addMineAddress(
                        AddUpdateAddressRequestBean(
                            0,
                            provience,
                            city,
                            district,
                            detail,
                            userName,
                            userPhone,
                            isDefault
                        )
                    )
                } else {
                    mModel.modifyMineAddress(
                        address!!.id,
                        AddUpdateAddressRequestBean(
                            address!!.id,
                            provience,
                            city,
                            district,
                            detail,
                            userName,
                            userPhone,
                            isDefault
                        )
                    )
                }
            }
        }
    }

    private fun updateDefaultCheckbox() {
        if (isDefault) {
            mBinding.ivDefaultAddressIcon.setChecked(true)
        } else {
            mBinding.ivDefaultAddressIcon.setChecked(false)
        }
    }

    /**
     * 打开区域选择器
     */
    private fun openLocationPicker() {
        // 条件选择器
        if (regionResult != null) {
            // Taps made before the region config has arrived do nothing.
            showRegionPicker(regionResult!!)
        }
    }

    private fun showRegionPicker(resultBean: RegionResultBean) {
        // 条件选择器
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this
        ) { options1: Int, option2: Int, options3: Int, _: View? ->
            province = resultBean.privienceBeanItems[options1]
            // The picker's indexes are nested: options1 picks the province, option2 a city within
            // it, and options3 a district within that city. Example: (2, 0, 3) gives
            // privienceBeanItems[2], cityBeanItems[2][0] and distinctBeanItems[2][0][3].
            city = resultBean.cityBeanItems[options1][option2]
            district = resultBean.distinctBeanItems[options1][option2][options3]
            // The three names are joined with no separator, both for display and in fullAddress.
            fullAddress = province + city + district
            mBinding.tvAddressLocation.text = fullAddress.toString()
        }
            .setTitleText("")
            .setDividerColor(resources.getColor(R.color.gacha_interal_line))
            .setTextColorCenter(Color.BLACK)
            .setSubmitColor(resources.getColor(R.color.gacha_color_black))
            .setCancelColor(resources.getColor(R.color.gacha_color_black))
            .setTitleBgColor(resources.getColor(R.color.oqs_color_white))
            .setBgColor(resources.getColor(R.color.oqs_color_white))
            .setContentTextSize(20)
            .build()
        // The three lists must be nested in the same order as the index lookups in the callback,
        // or the chosen names will not match the visible selection.
        pvOptions.setPicker(resultBean.privienceBeanItems, resultBean.cityBeanItems, resultBean.distinctBeanItems)
        pvOptions.show()
    }

    private fun showAddSuccessAndFinish() {
        val successToast = resources.getString(R.string.address_add_success)
        ToastUtils.showShortToast(successToast)
        // Listeners on this key learn that an address was added, and the posted value is just the
        // key string.
        LiveEventBus.get<String>("ADD_ADDRESS_SUCCESS").post("ADD_ADDRESS_SUCCESS")
        finish()
    }

    private fun showModifySuccessAndFinish(addressBean: AddressesBean) {
        val successToast = resources.getString(R.string.alter_add_success)
        ToastUtils.showShortToast(successToast)
        // The updated bean returned by the modify call is posted so listeners can use it without
        // reloading.
        LiveEventBus.get<AddressesBean>("MODIFY_ADDRESS_SUCCESS").post(addressBean)
        finish()
    }

    override fun titleInit() {
        // A missing extra gives null, which puts the screen in add mode and selects the add title.
        address = Constants.GLOBAL_GSON.fromJson(intent.getStringExtra("ADD_UPDATE_ADDRESS_IMGURL"), AddressesBean::class.java)
        initTitle(
            title = if (address == null) "新增地址" else "修改地址"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(AddUpdateAddressActivity2::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, AddUpdateAddressActivity2::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(AddUpdateAddressActivity2::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(AddUpdateAddressActivity2::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(AddUpdateAddressActivity2::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(AddUpdateAddressActivity2::class.java.name)
        super.onStop()
    }
}
