package cc.topop.sellevan.common.utils.payconfig

import android.content.Context
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.utils.SPUtils

/**
 * The pay channel the user picked last, kept in MMKV so the pay sheets open on it again; the
 * default pay type when none is kept.
 */
object PaySelectStore {

    private const val KEY_SELECTED_PAY_TYPE = "selected_pay_type"

    fun savePayType(context: Context?, type: PayType) {
        SPUtils.getInstance().putString(KEY_SELECTED_PAY_TYPE, type.value)
    }

    fun saveSelectType(context: Context?, type: PayType) = savePayType(context, type)

    fun loadPayType(context: Context?): PayType {
        val saved = SPUtils.getInstance().getString(KEY_SELECTED_PAY_TYPE, "")
        return PayType.buildPayType(saved) ?: PayType.getDefaultPayType()
    }

    fun getSelectType(context: Context?): PayType = loadPayType(context)

    fun getSelectedPayType(context: Context?): PayType = loadPayType(context)

    fun currentPayType(context: Context?): PayType = loadPayType(context)
}
