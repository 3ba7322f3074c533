/*
 * A side dialog that lists wallet actions in a three-column grid, lets the user pick several, and
 * reports the picks as one comma-joined code string. initView builds the presenter and asks it to
 * load actions. Its callback, showWalletActions, pre-marks codes given earlier through
 * setSelectedCodes. Each item's isSelect flag in the adapter's data is the only selection state.
 * Taps on tv_select_all and tv_cancel both end in submitSelection, which hands the result to the
 * listener and closes the dialog.
 */
package cc.topop.sellevan.ui.mine.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.WalletActions
import cc.topop.sellevan.bean.responsebean.WalletResponse
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.mine.wallet.model.WalletActionsModel
import cc.topop.sellevan.ui.mine.wallet.contract.WalletActionsPresenter
import cc.topop.sellevan.ui.mine.wallet.presenter.WalletActionsPresenterImpl
import cc.topop.sellevan.ui.mine.wallet.contract.WalletActionsSelectListener
import cc.topop.sellevan.ui.mine.wallet.contract.WalletActionsView

class WalletActionsDialogFragment : BaseDialogFragment(), WalletActionsView {
    private val adapter = WalletActionsAdapter()
    private var listener: WalletActionsSelectListener? = null
    /**
     * Comma-separated codes to pre-select. It is read only in showWalletActions, so it must be set
     * before the action list arrives to have any effect.
     */
    private var selectedCodes: String? = null
    override fun getLayout(): Int {
        return R.layout.dialog_fragment_wallet_actions
    }

    lateinit var mWalletPresenter: WalletActionsPresenter
    override fun initView() {
        mWalletPresenter = WalletActionsPresenterImpl(this, WalletActionsModel())
        mWalletPresenter.loadActions()
        adapter.setOnItemChildClickListener(::onItemChildClick)
        mContentView.findViewById<RecyclerView>(R.id.rv_wallet_actions)!!.run {
            layoutManager = GridLayoutManager(this@WalletActionsDialogFragment.context, 3)
            adapter = this@WalletActionsDialogFragment.adapter
            addItemDecoration(
                GridItemDecoration.Builder(this@WalletActionsDialogFragment.context)
                    .size(this@WalletActionsDialogFragment.resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                    .color(this@WalletActionsDialogFragment.resources.getColor(R.color.oqs_color_white))
                    .setDrawFirstTopLine(true)
                    .setHor(true)
                    .setHead(false)
                    .build())
        }
        // tv_select_all uses a safe call, so a layout without it just gets no listener, while
        // tv_cancel is required and throws if absent.
        mContentView.findViewById<TextView>(R.id.tv_select_all)?.setOnClickListener (::onSelectAllClick)
        mContentView.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(::onCancelClick)
    }

    /**
     *  单个选择操作列表
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_txt -> {
                val model = this.adapter.getItem(position)
                model?.let {
                    // Flips the flag in place on the shared data item, then redraws only that row
                    // so convert re-applies the selected state.
                    it.isSelect = !it.isSelect
                    this.adapter.notifyItemChanged(position)
                }
            }
            else -> return
        }
    }

    /**
     *  全部：清除所有选中后提交
     */
    private fun onSelectAllClick(view: View) {
        // map is used only for its side effect: each item's flag is cleared in place and the
        // returned list is discarded.
        adapter.data?.map {
            it.isSelect = false
            it
        }
        adapter.notifyDataSetChanged()
        // With every flag cleared, submitSelection always sends null to the listener.
        submitSelection()
    }

    /**
     *  提交当前选择并关闭
     */
    private fun onCancelClick(view: View) {
        submitSelection()
    }

    /**
     *   加载钱包操作列表
     */
    override fun showWalletActions(mWalletActions: WalletActions) {
        val actions = mWalletActions.actions
        // Example: codes "a,c" split into ["a","c"], so actions coded "a" or "c" get isSelect true
        // and others keep their flag. Parts are not trimmed, so "a, c" would not match "c".
        selectedCodes?.let { selected ->
            selected.split(",").let { sel ->
                actions?.map {
                    if (it.action in sel) it.isSelect = true
                    it
                }
            }
        }
        adapter.setNewData(actions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     *  设置选中的操作
     *  @param codes 操作 code 拼接字符串
     */
    fun setSelectedCodes(codes: String?): WalletActionsDialogFragment {
        selectedCodes = codes
        return this
    }

    /**
     *  设置操作选择监听
     */
    fun setOnSelectActionListener(listener: WalletActionsSelectListener): WalletActionsDialogFragment {
        this.listener = listener
        return this
    }

    /**
     *  提交选择的操作类型
     */
    fun submitSelection () {
        val selecteds = adapter.data.mapNotNull {
            if (it.isSelect) it else null
        }
        // Example: selected codes x, y, z in adapter order fold to "x,y,z"; with nothing selected
        // the result is null, not an empty string.
        val action = if (selecteds.isNotEmpty()) {
            selecteds.foldIndexed("") { index, acc, action ->
                if (index == 0) "${action.action}" else "$acc,${action.action}"
            }
        } else null
        listener?.onActionsSelected(action)
        dismissAllowingStateLoss()
    }

    override fun onWalletResponse(result: Boolean, response: WalletResponse) {

    }

    override fun navigationBarColor(): Int? {
        return R.color.oqs_color_white
    }

    override fun statusBarColor(): Int {
        return R.color.oqs_color_white
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Integer math: on a 1080 px screen, 1080*24/35 = 25920/35 = 740 px wide, truncated. The
        // window is full height and anchored to the top-end corner.
        window?.attributes?.width = DensityUtil.getScreenW(context) * 24 / 35
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setWindowAnimations(R.style.RightDialogAnimation)
        window?.setGravity(Gravity.END or Gravity.TOP)
    }
}
