/*
 * Builds the payment options for a pay screen. setPayConfigType chooses which server channel list
 * applies. getPaySupportChannel fetches configs, and its callback passes them to
 * supportChannelToPayType. That method maps channel strings to local PayType entries and marks one
 * entry as selected. The type is read inside the callback, so it must be set before the fetch
 * completes.
 */
package cc.topop.sellevan.common.utils.payconfig

import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.Configs
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import cc.topop.sellevan.common.utils.payconfig.PaySelectStore

import request.RequestHelper

class PayConfigManager {
    /**
     * Defaults to deposit channels until setPayConfigType changes it.
     */
    private var mPayConfigType = PayConfigType.TYPE_DEPOSIT

    internal fun supportChannelToPayType(
        activity: BaseActivity?,
        configs: Configs,
    ): ArrayList<PayItemBean> {
        // If support_pay_channels or the chosen list is null, the result is an empty list.
        val payChannels = when (mPayConfigType) {
            PayConfigType.TYPE_DEPOSIT -> configs.support_pay_channels?.deposit
            PayConfigType.TYPE_GACHA -> configs.support_pay_channels?.gacha_direct
            PayConfigType.TYPE_SHOP -> configs.support_pay_channels?.shop_direct
            PayConfigType.TYPE_YIFAN -> configs.support_pay_channels?.yifan_direct
            PayConfigType.FLEA_MARKET -> configs.support_pay_channels?.flea_market_direct
            PayConfigType.TYPE_POSTAGE -> configs.support_pay_channels?.postage_direct
            PayConfigType.TYPE_NOOB_DEPOSIT -> configs.support_pay_channels?.nonb_deposit
        }
        val localProviders = arrayListOf<PayItemBean>()
        payChannels?.forEach { pc ->
            PayType.values().firstOrNull { pc == it.value }?.let {
                localProviders.add(PayItemBean().apply {
                    payIcon = it.getPayTypeIcon()
                    payName = it.payTypeDesc
                })
            }
        }
        if (localProviders.isNotEmpty()) {
            localProviders.find {
                // The stored choice is matched by display description. find marks only the first
                // matching entry.
                it.payName == PaySelectStore.getSelectedPayType(activity).payTypeDesc
            }?.apply {
                paySelected = true
            }
            // The first entry is marked only when no stored choice matched.
            if (localProviders.none { it.paySelected }) localProviders[0].paySelected = true
        }
        return localProviders
    }

    /**
     * The result callback always gets a list. On failure it is empty.
     */
    fun getPaySupportChannel(activity: BaseActivity, result: (MutableList<PayItemBean>) -> Unit) {
        RequestHelper.fetchConfigs(activity, {
            result(supportChannelToPayType(activity, it))
        }, {
            result.invoke(arrayListOf())
        }, true)
    }

    /**
     * 设置支付界面类型
     */
    fun setPayConfigType(type: PayConfigType): PayConfigManager {
        // Returns this, so a call such as setPayConfigType(TYPE_SHOP).getPaySupportChannel(...)
        // can be chained.
        this.mPayConfigType = type
        return this
    }

}
