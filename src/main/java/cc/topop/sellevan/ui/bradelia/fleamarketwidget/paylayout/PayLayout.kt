/*
 * Shows payment channels in a RecyclerView and tracks the selected one in mSelectPayType. init
 * seeds one selected Balance row, reads a PayConfigType from attributes and, when an activity is
 * found, subscribes to balance updates that redraw the rows. A caller then passes flags and extra
 * channels to setPayItems, which rebuilds the list per the flags, picks one selected row, and
 * installs a fresh adapter; taps on a row move the selection. setPayGray later forces the
 * selection back to the row named 账户余额 and changes which rows are enabled.
 */
package cc.topop.sellevan.ui.bradelia.fleamarketwidget.paylayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BalanceBean
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.payconfig.PayConfigType
import cc.topop.sellevan.ui.widget.SimpleSelectCheckView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.common.utils.payconfig.PaySelectStore

class PayLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Declared before init, so it already exists when init's balance callback looks up the
     * RecyclerView.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Starts as Balance and follows the selected row through setupPayItems, row taps and
     * setPayGray.
     */
    var mSelectPayType: PayType
    /**
     * The click listener reads this field, not the adapter's data, so replacing the list must be
     * followed by a new adapter, as setupPayItems does.
     */
    var supportChannles: ArrayList<PayItemBean>

    /**
     * Flags copied in setPayItems and read by setupPayItems; showNoobTips is also read by the
     * adapter when binding rows.
     */
    private var onlyShowBalance = false
    private var hasEnergy = false
    private var hasCookie = false

    /**
     * Latest value from BalanceLoader; null until the first callback, in which case amounts show 0
     * or a zero price.
     */
    private var mBalanceBean: BalanceBean? = null


    private var showNoobTips = false

    lateinit var mConfigPayType: PayConfigType

    init {

        // Until setPayItems runs, the list holds one selected Balance row and no adapter is
        // attached, so the RecyclerView shows no rows.
        supportChannles = ArrayList<PayItemBean>().apply {
            add(PayItemBean().apply {
                payIcon = PayType.Balance.getPayTypeIcon()
                payName = PayType.Balance.payTypeDesc
                paySelected = true
            })
        }

        mSelectPayType = PayType.Balance

        LayoutInflater.from(context).inflate(R.layout.layout_pay_dialog, this, true)

        val arr = context.obtainStyledAttributes(attrs, R.styleable.PayLayout)

        // Reads the attribute at index 1 of the PayLayout styleable, 0 when unset, and maps it
        // through PayConfigType.build.
        val typeInt = arr.getInt(1, 0)

        mConfigPayType = PayConfigType.build(typeInt)

        // No reads from arr may follow recycle.
        arr.recycle()

        // Balance updates are observed only when asActivity returns non-null; otherwise amounts
        // keep their zero defaults.
        context.asActivity()?.let {
            // Each update stores the bean and redraws every row, since any row's amount text may
            // come from it.
            BalanceLoader.observeBalance(it, { balanceBean ->
                mBalanceBean = balanceBean
                (getCachedView(R.id.payDialogRecy) as RecyclerView?)?.run { adapter?.notifyDataSetChanged() }
                balanceBean
            })
        }
    }


    /**
     * Each call appends payItems to the current list and then rebuilds; rows from earlier calls
     * stay unless setupPayItems replaces the list.
     */
    fun setPayItems(
        onlyShowBalance: Boolean,
        hasEnergy: Boolean,
        hasCookie: Boolean,
        showNoobTips: Boolean,
        payItems: ArrayList<PayItemBean>
    ) {
        this.onlyShowBalance = onlyShowBalance
        this.hasEnergy = hasEnergy
        this.hasCookie = hasCookie
        this.showNoobTips = showNoobTips
        payItems.forEach {
            // Clearing the incoming flags means the fallback search in setupPayItems can only pick
            // a row that was already selected.
            it.paySelected = false
            supportChannles.add(it)
        }
        setupPayItems()
    }

    fun setOnlyShowBlance(onlyShowBalance: Boolean) {
        this.onlyShowBalance = onlyShowBalance
    }

    /**
     * Rows are matched by the literal name 账户余额: that row is enabled and selected, every other row
     * is deselected and gets isEnable equal to the argument, so false greys them out.
     */
    fun setPayGray(onlyShowBalance: Boolean) {

        supportChannles.forEach {
            if (it.payName != "账户余额") {
                it.isEnable = onlyShowBalance
                it.paySelected = false
            } else {
                it.isEnable = true
                it.paySelected = it.payName == "账户余额"
            }

        }

        // Reset unconditionally, whichever rows matched above.
        mSelectPayType = PayType.Balance


        (getCachedView(R.id.payDialogRecy) as RecyclerView).run {
            adapter?.run {
                notifyDataSetChanged()
            }
        }


    }


    /**
     * Steps run in order: the flags may replace the list, one row is chosen, the tip flag is set,
     * then a new adapter is built over the final list.
     */
    private fun setupPayItems() {

        // Balance-only replaces the list, dropping the items setPayItems just appended.
        if (onlyShowBalance) {
            supportChannles = ArrayList<PayItemBean>().apply {
                add(PayItemBean().apply {
                    payIcon = PayType.Balance.getPayTypeIcon()
                    payName = PayType.Balance.payTypeDesc
                    paySelected = true
                })
            }
        }

        // Energy or cookie replaces the whole list, Balance included. When both flags are set,
        // both rows are marked selected here and only one stays selected below.
        if (hasEnergy || hasCookie) {
            supportChannles = ArrayList()
            if (hasEnergy) {
                supportChannles.add(PayItemBean().apply {
                    payIcon = PayType.Energy.getPayTypeIcon()
                    payName = PayType.Energy.payTypeDesc
                    paySelected = true
                    showEnergy = true
                })
            }
            if (hasCookie) {
                supportChannles.add(PayItemBean().apply {
                    payIcon = PayType.Cookie.getPayTypeIcon()
                    payName = PayType.Cookie.payTypeDesc
                    paySelected = true
                    showCookie = true
                })
            }
        }
       // The stored channel is selected when it is listed, otherwise the first selected row.
       val selectedItem = supportChannles.find {
            // Example: stored Cookie with rows Energy and Cookie selects Cookie; a stored channel
            // whose name matches no row falls back to the first selected row, here Energy.
            it.payName == PaySelectStore.currentPayType( context).payTypeDesc
        } ?: supportChannles.find { it.paySelected }
        // Identity comparison leaves exactly one row selected, or none when nothing matched and no
        // row was preselected.
        supportChannles.forEach { it.paySelected = it === selectedItem }

        // With no selected row the type falls back to Balance.
        mSelectPayType = selectedItem?.let {
                PayType.buildPayTypeWithName( it.payName)
            } ?: PayType.Balance

        supportChannles.forEachIndexed { index, payItemBean ->
            kotlin.run {
                if (payItemBean.payName == "账户余额") {
                    payItemBean.showNoobTips = showNoobTips
                }
            }
        }

        // Layout manager and adapter are replaced on every call, so click handling always works on
        // the current supportChannles.
        getCachedView(R.id.payDialogRecy).let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(context)
        }


        getCachedView(R.id.payDialogRecy).let {

            (it as RecyclerView).adapter = object: BaseQuickAdapter<PayItemBean, BaseViewHolder>(
                R.layout.item_pay_dialog_recy,
                supportChannles
            ) {
                init {
                    // Taps on the already selected row do nothing; any other tap selects only that
                    // row and derives mSelectPayType from its name.
                    setOnItemClickListener { adapter, view, position ->
                        if (!supportChannles[position].paySelected) {
                            supportChannles.forEachIndexed { index, payItemBean ->
                                payItemBean.paySelected = index == position
                            }
                            mSelectPayType =
                                PayType.buildPayTypeWithName( supportChannles[position].payName)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                override fun convert(helper: BaseViewHolder, item: PayItemBean) {
                    helper.getView<ImageView>(R.id.payIcon).setImageResource(item.payIcon)
                    helper.setText(R.id.payName, item.payName)
                    helper.getView<SimpleSelectCheckView>(R.id.paySelectView).setChecked(item.paySelected)
                    helper.getView<SimpleSelectCheckView>(R.id.paySelectView).setClickable(false)
                    // The divider is hidden on the last row, the tip shows only on the 账户余额 row
                    // when showNoobTips is set, and the amount only for names containing 余额.
                    helper.setVisible(R.id.line_ge, helper.adapterPosition != data.size - 1)
                        .setVisible(R.id.noobTipsTv, showNoobTips && (item.payName == "账户余额"))
                        .setVisible(R.id.payNum, item.payName.contains("余额"))
                    helper.itemView.isEnabled = item.isEnable
                    // Disabled rows get grey name text, e.g. every non-balance row after
                    // setPayGray(false).
                    helper.setTextColor(R.id.payName, if (item.isEnable) Color.parseColor("#333333") else Color.parseColor("#AAAAAA"))

                    with (helper.getView<TextView>(R.id.payNum)){
                        // Amount text by exact row name: 能量值余额 shows luck, 小饼干余额 shows points, any
                        // other name a money label plus cent converted by
                        // ConvertUtil.convertPrice; missing balance data reads as 0.
                        when (item.payName) {

                            "能量值余额" -> {
                                text = mBalanceBean?.luck?.toString() ?: "0"
                            }

                            "小饼干余额" -> {
                                text = mBalanceBean?.points?.toString() ?: "0"
                            }

                            else -> {
                                text =  this@PayLayout.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                                    mBalanceBean?.cent ?: 0
                                )
                            }
                        }
                    }


                }
            }

        }



    }

    /**
     *  keep cahche  view 提升性能
     */
    internal fun getCachedView(id: Int): View? {
        // Hits return the stored view without searching the hierarchy; an id that finds nothing is
        // searched again next time.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

}
