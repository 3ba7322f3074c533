/*
 * Shows a full-screen popup with the details of one cabinet item and the actions allowed on it.
 * onCreate binds the layout, fills the text fields from the CabinetDetailProduct flags, picks the
 * state of the main commit button, builds the bottom action grid and then registers observers on
 * the view model. Protect toggles and consignment cancels go through EggCabinetViewModel, and
 * their results come back through the observers, which update the shared detail object, the local
 * database and the grid. The other actions either open another screen through DIntent or call back
 * to the host's CabinetDialogListener, then dismiss the popup.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CabinetTabButtonData
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.CabinetSellProduct
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.CabinetInfo
import cc.topop.sellevan.databinding.DialogFragmentCabinetBinding
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.ProtectButtonListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * cabinetDetail is read throughout, and its isProtect flag is written back after a protect change,
 * so the caller's object sees the new state.
 */
class CabinetDialogFragment(const: Context, val cabinetDetail: CabinetDetailProduct) : FullScreenPopupView(const) {

    private lateinit var binding: DialogFragmentCabinetBinding
    /**
     * Null until setCabinetDialogListener is called; while null, the sell button and the ship
     * button only dismiss the popup.
     */
    private var mCabinetDialogListener: CabinetDialogListener? = null
    private val cabinetViewModel = EggCabinetViewModel()
    /**
     * Set in onCreate before any button is built. It is true when the host activity is neither
     * MainActivity nor CabinetActivity, which hides the protect button and every bottom action
     * except the two for an item already on consignment.
     */
    private var isFromMyToys = false
    /**
     * Holds the protect state last sent to the server, so the productRes observer can apply it
     * once the request answers.
     */
    private var requestedProtect = cabinetDetail.isProtect
    /**
     * The same list is handed to the adapter, so showIsProtect can change an entry's enable flag
     * here and then refresh the grid.
     */
    private val bottomButtons = arrayListOf<CabinetTabButtonData>()

    private fun initBottomButtonRecy() {
        val buttons = initBottomButtons()
        // Four columns fit the largest set initBottomButtons can produce: sell, cancel
        // consignment, modify price and view source for an item being sold. The consignment button
        // is only added when the item is not being sold.
        binding.recyButtons.layoutManager = GridLayoutManager(context, 4)
        binding.recyButtons.adapter =
            object : BaseQuickAdapter<CabinetTabButtonData, BaseViewHolder>(
                R.layout.item_cabinet_bottom_button,
                buttons
            ) {
                init {
                    setOnItemClickListener { _, _, i ->
                        if (!mData[i].enable) return@setOnItemClickListener
                        val id = mData[i].id
                        if (id == CabinetTabButtonData.ID_SEE_MACHINE) {
                            // Source types 1, 2, 4, 22 and 16 (a blind-box machine) navigate.
                            when (cabinetDetail.source_type) {
                                1, 2 -> {
                                    val machine = Machine()
                                    // Source type 2 opens the same screen as type 1, but with
                                    // is_shop set.
                                    machine.is_shop = (cabinetDetail.source_type == 2)
                                    machine.id = cabinetDetail.source_id
                                    DIntent.showSwitchTwistEggDirectBuyActivity(context, machine)
                                }
                                4, 22 -> {
                                    //壹番赏
                                    DIntent.showYiFanDetailActivity(context, cabinetDetail.source_id)
                                }
                                16 -> DIntent.showMachineBoxActivity(context, cabinetDetail.source_id)
                            }
                            dismiss()
                        } else if (id == CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE) {
                            toModifyConsignmentPrice()
                        } else if (id == CabinetTabButtonData.ID_CANCEL_CONSIGNMENT) {
                            toGoCancelConsignment()
                        } else if (id == CabinetTabButtonData.ID_CONSIGNMENT) {
                            toGoConsignment()
                        } else if (id == CabinetTabButtonData.ID_SELL) {
                            // Selling is handed to the host through the listener rather than
                            // handled here.
                            mCabinetDialogListener?.onToGoDontBuy()
                            dismiss()
                        } else if (id == CabinetTabButtonData.ID_CONFLATE) {
                            dismiss()
                            DIntent.showConflateMaterialActi(activity, cabinetDetail.product_id.toLong())
                        }
                    }
                }

                override fun convert(helper: BaseViewHolder, item: CabinetTabButtonData) {
                    val iv = helper.getView<ImageView>(R.id.iv_cabinet_action)
                    iv.setImageResource(item.resId)
                    // Example: an unsellable item has enable false, so its icon shows at 0.5 alpha
                    // while its label stays fully drawn.
                    iv.alpha = if (item.enable) 1f else 0.5f
                    helper.getView<TextView>(R.id.tv_cabinet_action).text = item.text
                }
            }
    }

    /**
     * Appends to the bottomButtons field and returns it, in the order sell, consignment, cancel
     * consignment, modify price, view source.
     */
    private fun initBottomButtons(): ArrayList<CabinetTabButtonData> {
        if (!isFromMyToys) {
            // The sell button is left out when isSellable is null or the stored "sell_switch"
            // preference is true. Example: isSellable true with isProtect true adds it disabled;
            // isSellable false adds it disabled whatever the protection.
            if (cabinetDetail.isSellable != null && !SPUtils.getInstance().getBoolean("sell_switch", false)) {
                if (cabinetDetail.isSellable == true) {
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "去变卖",
                            R.mipmap.gacha_icon_cabinet_sell,
                            !cabinetDetail.isProtect,
                            CabinetTabButtonData.ID_SELL
                        )
                    )
                } else {
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "去变卖",
                            R.mipmap.gacha_icon_cabinet_sell,
                            false,
                            CabinetTabButtonData.ID_SELL
                        )
                    )
                }
            }

            // A protected item can still be shown a consignment button, but never an enabled one.
            val consignable = cabinetDetail.isConsignable && !cabinetDetail.isProtect
            if (!cabinetDetail.isSelling && GlobalUtils.isShowBradeLia()) {
                bottomButtons.add(
                    CabinetTabButtonData(
                        "寄售",
                        R.mipmap.gacha_icon_cabinet_consignment,
                        consignable,
                        CabinetTabButtonData.ID_CONSIGNMENT
                    )
                )
            }
        }
        // These are added even when isFromMyToys is true, so an item already on consignment can be
        // cancelled or repriced from any host.
        if (cabinetDetail.isSelling) {
            bottomButtons.add(
                CabinetTabButtonData(
                    "取消寄售",
                    R.mipmap.gacha_icon_cabinet_exchange_cacel,
                    true,
                    CabinetTabButtonData.ID_CANCEL_CONSIGNMENT
                )
            )
            bottomButtons.add(
                CabinetTabButtonData(
                    "修改价格",
                    R.mipmap.gacha_icon_cabinet_modify_price,
                    true,
                    CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE
                )
            )
        }

        // Only source types 1, 2, 4, 22 and 16 get a view-source button. Each has its own label,
        // but all share the ID_SEE_MACHINE handler.
        if (!isFromMyToys) {
            when (cabinetDetail.source_type) {
                1 -> bottomButtons.add(
                    CabinetTabButtonData(
                        "查看蛋机",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )
                2 -> bottomButtons.add(
                    CabinetTabButtonData(
                        "查看直购",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )
                4, 22 -> bottomButtons.add(
                    CabinetTabButtonData(
                        "查看场次",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )

                16 -> bottomButtons.add(
                    CabinetTabButtonData(
                        "查看盒机",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )
            }
        }

        return bottomButtons
    }

    /**
     * Both observers touch binding views, and the productRes observer refreshes the buttons, so
     * this must run after the grid exists.
     */
    private fun initObserver() {
        cabinetViewModel.productRes.observe(
            this
        ) {
            // The response value is not read. A success is taken to mean the requested state,
            // so the flag is set to the last requested state here.
            cabinetDetail.isProtect = requestedProtect
            binding.pbProtect.setLockState(cabinetDetail.isProtect)
            showIsProtect()
            // Stores the new protect state together with the selling flag in the local cabinet
            // database, keyed by the item id as a string.
            DataBaseUtils.eggCabinetInfoRepository.updateOrInsertCabinetInfo(
                lifecycleScope,
                CabinetInfo(
                    cabinetDetail.id.toString(),
                    cabinetDetail.isProtect,
                    cabinetDetail.isSelling
                )
            )
        }
        // After a successful cancel, other screens are told through the LiveEventBus key
        // "CANCEL_CABINET_BRADELIA", and the popup closes.
        cabinetViewModel.cancelCabinetBradeliaRes.observe(
            this
        ) {
            ToastUtils.showShortToast("取消寄售成功")
            LiveEventBus.get<String>("CANCEL_CABINET_BRADELIA").post("CANCEL_CABINET_BRADELIA")
            dismiss()
        }
    }

    /**
     * Recomputes the enable flags that depend on protection. A button that initBottomButtons left
     * out is not found and is skipped. Example: unprotecting a sellable, consignable item enables
     * both the sell and the consignment buttons.
     */
    private fun showIsProtect() {
        bottomButtons.find { it.id == CabinetTabButtonData.ID_SELL }?.run {
            enable = cabinetDetail.isSellable == true && !cabinetDetail.isProtect
            binding.recyButtons.adapter?.notifyDataSetChanged()
        }
        bottomButtons.find { it.id == CabinetTabButtonData.ID_CONSIGNMENT }?.run {
            enable = cabinetDetail.isConsignable && !cabinetDetail.isProtect
            binding.recyButtons.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The cancel request is only sent after the user confirms in the TipsPop. Its result arrives
     * in the cancelCabinetBradeliaRes observer.
     */
    fun toGoCancelConsignment() {
        TipsPop(activity, "取消寄售",
            "确认取消寄售吗?",
            confirmLis = {
                cabinetViewModel.cancelBradeLiaConsignment(cabinetDetail.id)
            }
        ).showOqsPop()
    }

    /**
     * Protection is checked again here, so the method stops with a toast even when it is called
     * directly rather than from the grid.
     */
    fun toGoConsignment() {
        if (cabinetDetail.isProtect) {
            ToastUtils.showShortToast("扭蛋已保护，寄售请先取消\"保护\"")
            return
        }
        DIntent.showSellPublishActivity(
            context, CabinetSellProduct(
                cabinetDetail.id,
                cabinetDetail.isSellable == true,
                cabinetDetail.cost
            )
        )
        dismiss()

    }

    /**
     * Opens the same publish screen as toGoConsignment; the only difference is the extra trailing
     * true argument.
     */
    fun toModifyConsignmentPrice() {
        DIntent.showSellPublishActivity(
            context, CabinetSellProduct(
                cabinetDetail.id,
                cabinetDetail.isSellable == true,
                cabinetDetail.cost,
                true
            )
        )
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        // Decided from the host activity, so it must be set before any of the uses below.
        isFromMyToys =
            (activity !is MainActivity) && (activity !is CabinetActivity)
        binding = DialogFragmentCabinetBinding.bind(popupImplView)
        // Hidden outside the two main hosts. The button starts in the item's current locked state.
        binding.pbProtect.visibleOrGone(!isFromMyToys)
        binding.pbProtect.setLockState(cabinetDetail.isProtect)
        binding.pbProtect.mOnProtectListener = object : ProtectButtonListener{
            override fun onProtectSuccess(isProtect: Boolean) {
                // The requested state is the opposite of the current flag. For example, an
                // unprotected item asks for protection true.
                requestedProtect = !cabinetDetail.isProtect
                cabinetViewModel.changeEggProtect(
                    ProtectRequestBean(
                        cabinetDetail.id, requestedProtect
                    )
                )
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // An empty listener makes the content view consume taps, so only taps outside it reach the
        // root listener, which dismisses the popup.
        binding.content.setOnClickListener {

        }
        binding.root.setOnClickListener {
            dismiss()
        }

        LoadImageUtils.loadImageCenterCrop(binding.ivContent, cabinetDetail.image)
        binding.tvCaption.text = cabinetDetail.title
        // The first true flag wins: flea record, then isYifan, then isLuck, then source type 23.
        // If none is true, the label is empty.
        binding.tvProductPrice.text = when {
            cabinetDetail.isExists_flea_record -> "寄售购买"
            cabinetDetail.isYifan -> {
                "欧气赏"
            }
            cabinetDetail.isLuck -> "能量值专场"
            cabinetDetail.source_type == 23 ->  "合成获得"
            else -> ""
        }
        binding.tvPawPrice.text = cabinetDetail.free_shipping_quantity.toString()
        // payment is dereferenced with !!, so it must be non-null whenever isCanFillMoney is true,
        // or this throws.
        if (cabinetDetail.isCanFillMoney) {
            binding.tvReversePriceLable.visible()
            binding.tvReversePrice.visible()
            binding.tvReversePrice.text = resources.getString(R.string.gacha_money_label) +
                    ConvertUtil.convertPrice(cabinetDetail.payment!!.cost)
            binding.tvConsignmentPriceLabel.text = "尾款金额"
            binding.tvConsignmentPrice.text = resources.getString(R.string.gacha_money_label) +
                    ConvertUtil.convertPrice(cabinetDetail.payment!!.payment_due)
        }
        // For reserved items, the keep field shows predict_info, or a fixed fallback text when
        // that is null, instead of the time until expiry.
        if (cabinetDetail.isReserve) {
            binding.tvConsignmentSoldOut.text = "预售"
            binding.tvKeepLabel.text = "预计到货"
            binding.tvKeep.text = cabinetDetail.predict_info ?: "到货时间以显示为准"
        } else {
            binding.tvKeep.text = TimeUtils.getGapTime(cabinetDetail.expires)
        }
        // For an item on consignment, the price field shows deal_price (0 when null). origin_state
        // 2 switches to the presale labels; otherwise the two fields show the gap times for
        // deal_expires and expires.
        if (cabinetDetail.isSelling) {
            binding.tvConsignmentPrice.text = resources.getString(R.string.gacha_money_label) + " " +
                    ConvertUtil.convertPrice(cabinetDetail.deal_price ?: 0)
            if (cabinetDetail.origin_state == 2) {
                binding.tvConsignmentSoldOut.text = "预售"
                binding.tvKeepLabel.text = "预计到货"
                binding.tvKeep.text = cabinetDetail.predict_info ?: "到货时间以显示为准"
            } else {
                binding.tvConsignmentSoldOut.text = TimeUtils.getGapTime(cabinetDetail.deal_expires ?: 0)
                binding.tvKeep.text = TimeUtils.getGapTime(cabinetDetail.expires)
            }
        } else {
            // Hides the consignment fields for items not on consignment, including the label and
            // price that the payment block above filled in.
            binding.tvConsignmentPriceLabel.gone()
            binding.tvConsignmentPrice.gone()
            binding.tvConsignmentSoldOutLabel.gone()
            binding.tvConsignmentSoldOut.gone()
        }

        //一定要放在下面
        if (cabinetDetail.isCanFillMoney) {
            // Re-shows the fields the else branch above hid, which is why this block must come
            // after it. Example: with isCanFillMoney true and isSelling false, the balance label
            // and amount set earlier are hidden by that branch and shown again here.
            binding.tvConsignmentPriceLabel.visible()
            binding.tvConsignmentPrice.visible()
        }

        when {
            // Only the first matching state applies, in the order selling, reserve, waiting for
            // payment, can pay, ready. Any other state gets a disabled ship button, and only the
            // can-pay and ready states get a click listener.
            cabinetDetail.isSelling -> {
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("寄售中")
            }
            cabinetDetail.isReserve -> { //预定中
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("等待转现")
            }
            cabinetDetail.isWaitFillMoney -> {
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("等待补款")
            }
            cabinetDetail.isCanFillMoney -> {
                binding.gbvCommit.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                binding.gbvCommit.setText("立即补款")
                binding.gbvCommit.setOnClickListener {
                    DIntent.showSupplementMoneyActivity(activity, cabinetDetail)
                    dismiss()
                }
            }
            cabinetDetail.isReady -> {
                binding.gbvCommit.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                binding.gbvCommit.setText("去发货")
                binding.gbvCommit.setOnClickListener {
                    mCabinetDialogListener?.onToGoPlaceOrder()
                    dismiss()
                }
            }
            else -> {
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("去发货")
            }
        }

        // Order matters: the grid is built first, showIsProtect then adjusts its flags to the
        // current protection, and the observers are registered last.
        initBottomButtonRecy()
        showIsProtect()
        initObserver()
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    fun setCabinetDialogListener(mCabinetDialogListener: CabinetDialogListener): CabinetDialogFragment {
        this.mCabinetDialogListener = mCabinetDialogListener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fragment_cabinet
    }

    /**
     * Implemented by the host to handle shipping and selling the item, which this popup does not
     * do itself.
     */
    interface CabinetDialogListener {
        fun onToGoPlaceOrder()

        fun onToGoDontBuy()
    }
}
