/*
 * Shows a pull-to-refresh list of price-cut entries and routes taps on each row to a gachapon
 * screen, a WeChat share or a cancel-confirmation dialog. On the first lazy load it wires refresh,
 * builds the adapter, creates the presenter and requests the first page. The presenter answers
 * through showData, showError and removeItem. A confirmed cancel is stored in pendingCuts before
 * the request goes out, so the reply can still find the same object after the list has shifted.
 */
package cc.topop.sellevan.ui.playegg.view.fragment

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CutPriceResponseBean
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.ui.playegg.view.adapter.CutPriceAdapter
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.playegg.contract.CutPricePresenter
import cc.topop.sellevan.ui.playegg.contract.CutPriceView
import kotlinx.android.synthetic.main.fragment_classify_inner.*
import cc.topop.sellevan.ui.playegg.model.CutPriceModel
import cc.topop.sellevan.ui.playegg.presenter.CutPricePresenterImpl
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CutPriceFragment : BaseLazyFragment(), CutPriceView {
  private var adapter: CutPriceAdapter? = null
  /**
   * Keyed by the adapter position at the moment the cancel was confirmed. An entry leaves this map
   * when removeItem handles that position.
   */
  private val pendingCuts = mutableMapOf<Int, CutPriceResponseBean.DiscountsBean>()

  override fun getLayoutId(): Int = R.layout.fragment_classify_inner
  lateinit var mCutPricePresenter : CutPricePresenter
  private fun initAdapter() {
    adapter = CutPriceAdapter()
    recy_data.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
    adapter!!.bindToRecyclerView(recy_data)
    adapter!!.setOnItemChildClickListener { adapter, view, position ->
      when (view.id) {
        R.id.tv_play_egg -> {
          val item = adapter.data[position]
          if (item is CutPriceResponseBean.DiscountsBean)
            DIntent.showGachaponActivityForDiscount(context, item.source_id,item)
        }
        R.id.tv_left_man_help_cut -> {
          activity?.let {
            val data = adapter.data[position] as CutPriceResponseBean.DiscountsBean
            WeChatUtils.share(it, MtaShareTpye.Discount,
                    resources.getString(R.string.cut_price_msg),data.shareData,true)
          }
        }
        R.id.iv_left_pic -> {
          val item = adapter.data[position]
          if (item is CutPriceResponseBean.DiscountsBean)
            DIntent.showGachaponActivity(context, item.source_id)
        }
        R.id.iv_cut_dismiss -> {
          // Catches failures while building or showing the dialog, such as the cast to
          // BaseActivity failing. These are logged instead of crashing the click handler.
          kotlin.runCatching {
            AlertDialogFragment2()
                    .setCancelText("确认")
                    .setCancelBgRes(R.mipmap.gacha_bg_button_red)
                    .setConfirmBgRes(R.mipmap.gacha_bg_button_green)
                    .setConfirmText("否")
                    .setCenterMsg("确认取消砍价?")
                    .setOnAlertBtnListener(CutPriceAlertListener(adapter, position, this))
                    .showDialogFragment(this@CutPriceFragment.activity as BaseActivity)
          }.onFailure {
            Log.e("error","have a error ->${it.message}")
          }
        }
      }
    }
  }

  private fun initRefresh() {
    swipe_refresh_layout.setOnRefreshListener {
      handleRefresh(it)
    }
  }

  private fun handleRefresh(refreshLayout: RefreshLayout) {
    loadData()
  }

  /**
   * With no pending entry, the raw position is removed as given. Otherwise the stored object is
   * searched by identity, so earlier removals don't hit the wrong row. Example: a cancel is
   * confirmed at 3, then row 1 is removed, so the object now sits at index 2 and that index is
   * removed. If a refresh replaced the list, the index is -1 and nothing is removed.
   */
  override fun removeItem(position: Int) {
    val pending = pendingCuts.remove(position)
    if (pending == null) {
      adapter?.remove(position)
      return
    }
    val index = adapter?.data?.indexOfFirst { it === pending } ?: -1
    if (index >= 0) adapter?.remove(index)
  }

  override fun showError(msg: String) {
    super.showError(msg)
    swipe_refresh_layout.refreshFinish()
    // The empty placeholder appears only when no rows exist, so an error leaves rows that were
    // already loaded on screen.
    if (adapter?.data?.size == 0)
      include_no_data.visibility = View.VISIBLE
  }

  /**
   * A load-more reply appends rows and re-enables load-more. Any other reply replaces the whole
   * list.
   */
  override fun showData(responseBean: CutPriceResponseBean, isLoadMore: Boolean) {
    if (isLoadMore) {
      adapter?.addData(responseBean.discounts)
      adapter?.setEnableLoadMore(true)
      adapter?.loadMoreComplete()
    } else {
      adapter!!.setNewData(responseBean.discounts)
    }
    if (adapter?.data?.size == 0)
      include_no_data.visibility = View.VISIBLE
    else
      include_no_data.visibility = View.GONE
    swipe_refresh_layout.refreshFinish()
  }

  /**
   * The adapter must exist before loadData, because showData dereferences it with !!. The lateinit
   * presenter must also be assigned before loadData uses it.
   */
  override fun onLazyLoad2() {
    super.onLazyLoad2()
    initRefresh()
    initAdapter()
    mCutPricePresenter = CutPricePresenterImpl(this, CutPriceModel())
    loadData()
  }

  fun loadData() {
    // Load-more stays off during a fresh load. It is switched back on only by a load-more reply in
    // showData.
    adapter?.setEnableLoadMore(false)
    mCutPricePresenter.loadDiscounts(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // The dialog's cancel button carries the confirming text, so it triggers the request.
  class CutPriceAlertListener(private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val fragment: CutPriceFragment) : DlgFragmentBuilder.OnAlertBtnClickListener {
    /**
     * The cancel button is the one labelled as confirming. The row is recorded as pending before
     * the request, so the reply can match the object.
     */
    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
      val data = adapter.data[position] as CutPriceResponseBean.DiscountsBean
      fragment.pendingCuts[position] = data
      fragment.mCutPricePresenter.cutPrice(data.id, position)
      alertDlg.dismissAllowingStateLoss()
    }

    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
      alertDlg.dismissAllowingStateLoss()
    }
  }
}
