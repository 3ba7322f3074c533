/*
 * Shows a form for creating a new shipping address or editing an existing one, and returns the
 * result to the calling screen. init decodes the address to edit from an Intent extra, and
 * populateFields copies it into the form and into the province, city and district fields. The
 * region picker loads its data through the presenter once, then writes the chosen values back into
 * those same fields. The complete button checks the inputs in a fixed order, then asks the
 * presenter to add or update. The presenter reports success through the two callbacks, which set
 * result code 1 and close the screen.
 */
package cc.topop.sellevan.ui.mine.address.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RegionResultBean
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.PhoneUtils
import cc.topop.sellevan.common.utils.RegexUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.address.presenter.AddUpdateAddressPresenter
import cc.topop.sellevan.ui.widget.GachaButtonView
import cc.topop.sellevan.ui.widget.SelectCheckView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import contract.AddUpdateAddressView
import model.AddUpdateAddressModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

@QAPMInstrumented
class AddUpdateAddressActivity : BaseActivity(), AddUpdateAddressView {
    companion object {
        /**
         * Extra key under which onAlterAddressSuccess returns the edited address as JSON; callers
         * read it through getAddressDataKey().
         */
        private val ADDRESS_DATA_KEY = "ALTER_ADDRESS_DATA"
        fun getAddressDataKey(): String {
            return ADDRESS_DATA_KEY
        }
    }

    private var isDefaultAddress: Boolean = false
    /**
     * Assigned in init; any access before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: AddUpdateAddressPresenter
    private var regionText: String? = null

    /**
     * Province, city and district are kept here rather than read from the et_region text, because
     * that view only shows their concatenation.
     */
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    /**
     * Null means create mode and non-null means edit mode; the title, the tracking name and the
     * add-or-update choice all follow this field.
     */
    private var address: AddressesBean? = null

    override fun onAddAddressSuccess() {
        ToastUtils.showShortToast(resources.getString(R.string.address_add_success))
        // Result code 1 is set without data here, whereas onAlterAddressSuccess also attaches the
        // updated address.
        setResult(1)
        AppActivityManager.getAppManager().finishActivity(this)
    }

    override fun getNavigationBottomColor(): Int? {
        return R.color.gacha_color_bg
    }

    override fun getTrackPageName(): String {
        // Depends on address, so it reports create mode until init has decoded the extra.
        return if (address == null) "地址创建" else "地址编辑"
    }

    override fun init(savedInstanceState: Bundle?) {
        val data = intent.getStringExtra("ADD_UPDATE_ADDRESS_IMGURL")
        // Gson returns null for a null JSON string, so a missing extra leaves address null and the
        // screen opens in create mode.
        address = Constants.GLOBAL_GSON.fromJson<AddressesBean>(data, AddressesBean::class.java)
        mPresenter = AddUpdateAddressPresenter(this, AddUpdateAddressModel())
        // populateFields must run before initClick, so the region fields and the default flag
        // already hold the edited address when the first click arrives.
        populateFields()
        initClick()
    }

    private fun initClick() {
        findViewById<LinearLayout>(R.id.ll_default_address).setOnClickListener {
            // Only the in-memory flag is flipped here; updateDefaultCheck mirrors it to the check
            // view, and the flag is sent on submit.
            isDefaultAddress = !isDefaultAddress
            updateDefaultCheck()
        }
        findViewById<TextView>(R.id.et_region).setOnClickListener {
            //隐藏软件盘
            SystemUtils.hideSoftInput(findViewById<TextView>(R.id.et_region))
            showRegionPicker()
        }
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            AppActivityManager.getAppManager().finishActivity(this)
        }
        findViewById<GachaButtonView>(R.id.iv_complete).setOnClickListener {
            val name = findViewById<EditText>(R.id.tv_name).text.toString()
            val phone = findViewById<EditText>(R.id.tv_phoneNum).text.toString()
            val province = this.province
            val city = this.city
            val distinct = this.district
            val detail = findViewById<EditText>(R.id.tv_address).text.toString()
            val isDefaultAddress = this.isDefaultAddress
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast(resources.getString(R.string.name_no_empty))
            } else {
                //文字转成UTF-8编码
                val charSet = name.toByteArray()
                // The limit counts encoded bytes, not characters. With UTF-8, a 3-character
                // Chinese name is 9 bytes and passes, a 4-character one is 12 bytes and is
                // rejected, and up to 10 ASCII letters pass.
                if (charSet.size > 10) {
                    ToastUtils.showShortToast("收货人姓名太长,请重新填写")
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(resources.getString(R.string.phone_no_empty))
                } else if (!PhoneUtils.judgePhoneNumber(phone)) {
                    ToastUtils.showShortToast(resources.getString(R.string.phone_num_not_illegal))
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtils.showShortToast(resources.getString(R.string.provience_no_empty))
                } else if (TextUtils.isEmpty(city)) {
                    ToastUtils.showShortToast(resources.getString(R.string.city_no_empty))
                } else if (TextUtils.isEmpty(distinct)) {
                    ToastUtils.showShortToast(resources.getString(R.string.distinct_no_empty))
                } else if (TextUtils.isEmpty(detail)) {
                    ToastUtils.showShortToast(resources.getString(R.string.detail_address_no_empty))
                } else if (!RegexUtils.checkAddress(name)) {
                    // Unlike the earlier checks, a failure here shows a dialog with only a confirm
                    // button instead of a toast.
                    DlgFragmentBuilder().setCenterMsg(resources.getString(R.string.please_input_user_name_again)).showCancelBtn(false).showDialogFragment(this)
                } else {
                    if (address == null) { //新增

                        mPresenter.addAddress(name, phone, province, city, distinct, detail, isDefaultAddress)

                    } else {
                        // The enclosing branch guarantees address is non-null here; its id
                        // identifies which stored address the presenter updates.
                        val addressId = address!!.id
                        mPresenter.updateAddress(addressId, name, phone, province, city, distinct, detail, isDefaultAddress)
                    }
                }
            }
        }
    }

    private fun populateFields() {
        if (address != null) {
            // In edit mode, state is seeded from the bean so that submitting without reopening the
            // picker resends the stored region.
            isDefaultAddress = address!!.isIs_default
            province = address!!.province
            city = address!!.city
            district = address!!.district
        }
        updateDefaultCheck()
        findViewById<EditText>(R.id.tv_name).setText(address?.user_name)
        findViewById<EditText>(R.id.tv_phoneNum).setText(address?.user_tel)
        findViewById<EditText>(R.id.tv_address).setText(address?.detail)
        // The region line is filled only when the bean has a province, so create mode keeps the
        // empty field and its hint.
        if (!TextUtils.isEmpty(address?.province)) {
            findViewById<TextView>(R.id.et_region).setText(address?.province + address?.city + address?.district)
        }
        if (address == null)
            findViewById<TextView>(R.id.tv_title).setText(R.string.add_new_address)
        else
            findViewById<TextView>(R.id.tv_title).setText(R.string.alter_address)
    }

    override fun setLayout(): Int {
        return R.layout.activity_add_new_address
    }


    private fun updateDefaultCheck() {
        if (isDefaultAddress) {
            findViewById<SelectCheckView>(R.id.iv_default_address_icon)?.setChecked(true)
        } else {
            findViewById<SelectCheckView>(R.id.iv_default_address_icon)?.setChecked(false)
        }
    }


    /**
     * 地址选择器
     */
    private fun showRegionPicker() {
        // The region data is loaded once through the presenter, which keeps it in regionResult;
        // later taps reuse it without loading again.
        if (mPresenter.regionResult == null) {
            mPresenter.initRegionData { bean ->
                showPickerDialog(bean)
            }
        } else {
            showPickerDialog(mPresenter.regionResult!!)
        }
    }

    private fun showPickerDialog(resultBean: RegionResultBean) {
        // The picker's confirm callback passes the three column indexes on to
        // applyRegionSelection, together with the same resultBean that fed the columns.
        val pvPopWindow = OptionsPickerBuilder(this@AddUpdateAddressActivity,
                { options1, option2, options3, view -> applyRegionSelection(resultBean, options1, option2, options3, view) })
                .setTitleText("")
                .setDividerColor(resources.getColor(R.color.gacha_interal_line))
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(resources.getColor(R.color.gacha_color_black))
                .setCancelColor(resources.getColor(R.color.gacha_color_black))
                .setTitleBgColor(resources.getColor(R.color.oqs_color_white))
                .setBgColor(resources.getColor(R.color.oqs_color_white))
                .setContentTextSize(20)
                .build<String>()
        // linked columns: province, city, district
        pvPopWindow.setPicker(resultBean.privienceBeanItems, resultBean.cityBeanItems, resultBean.distinctBeanItems)
        // Nothing is committed until the user confirms; cancelling leaves province, city and
        // district unchanged.
        pvPopWindow.show()
    }

    private fun applyRegionSelection(resultBean: RegionResultBean, options1: Int, option2: Int, options3: Int, view: View?) {
        // Province is read from privienceBeanItems, the list the picker's first column was fed
        // from (both the remote load and the local fallback fill it).
        province = resultBean.privienceBeanItems[options1]
        // cityBeanItems holds one list of cities per province, so the province index picks the
        // list and option2 picks the city in it.
        city = (resultBean.cityBeanItems[options1] as MutableList<String>)[option2]
        // distinctBeanItems is nested by province, then by city. For example, indexes 2, 0, 1 give
        // the third province, its first city and that city's second district.
        district = (resultBean.distinctBeanItems[options1] as MutableList<MutableList<String>>)[option2][options3]
        regionText = province + city + district
        findViewById<TextView>(R.id.et_region).setText(regionText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override wraps the super call: the begin or tracing hook runs before it
        // and the end hook runs after, so the measured span covers the base class work.
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)

        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)

        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)

        return super.onKeyDown(keyCode, event)
    }

    override fun onAlterAddressSuccess(addressBean: AddressesBean) {
        ToastUtils.showShortToast(resources.getString(R.string.alter_add_success))
        val intent = Intent()
        val data = Constants.GLOBAL_GSON.toJson(addressBean)
        // The updated bean goes back as JSON under the same key, so the caller can refresh its
        // list entry without loading it again.
        intent.putExtra(ADDRESS_DATA_KEY, data)
        setResult(1, intent)
        AppActivityManager.getAppManager().finishActivity(this)
    }
}
