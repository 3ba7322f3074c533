/*
 * Shows a three-column grid of repick machines and lets the user pick one. The picked item's image
 * goes into the gacha Lottie view, and the pick is committed through the presenter. init wires the
 * presenter, pull-to-refresh, the grid and the Lottie button callbacks. onResume and
 * pull-to-refresh both reload the first page, which arrives in onRepickResponse. The pick lives in
 * currentProduct plus each item's isSelect flag, and the Lottie view's frame state gates it: a tap
 * only selects while the view shows just its first frame, and reaching the first frame clears the
 * pick.
 */
package cc.topop.sellevan.ui.eggcabinet.view.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.getRepickH5Url
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.FootViewFactory
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.contract.RepickPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.RepickView
import cc.topop.sellevan.ui.eggcabinet.model.RepickModel
import cc.topop.sellevan.ui.eggcabinet.presenter.RepickPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.RepickMachineAdapter
import cc.topop.sellevan.ui.widget.OnLottieViewButtonClickListener
import cc.topop.sellevan.ui.widget.RepickHeadView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.android.synthetic.main.activity_repick_machine.*

class RepickMachineActivity : BaseActivity(), RepickView {

    lateinit var adapter: RepickMachineAdapter

    lateinit var presenter: RepickPresenter
    // Null means nothing is picked. onProductSelected sets it, clearSelection clears it, and
    // commitSelectedProduct checks it before committing.
    var currentProduct: EggCabinetResponseBean.ProductsBean? = null
        private set

    // Id of the machine to preselect after the first page loads. It is 0 when the launching intent
    // has no select_id extra.
    var select_id: Long = 0L
        private set

    lateinit var headView: RepickHeadView

    override fun setLayout(): Int = R.layout.activity_repick_machine

    override fun init(savedInstanceState: Bundle?) {
        select_id = intent.getLongExtra("select_id", 0)

        tv_title?.text = "重抽卡"
        initPresenter()
        initRefreshLayout()
        initViews()
        gacha_lottie_view?.mOnLottieViewButtonClickListener = object :
            OnLottieViewButtonClickListener {
            override fun onCommitButtonClick() {
                commitSelectedProduct()
            }


            override fun onMoreButtonClick() {
                RouterUtils.startActivity(
                    this@RepickMachineActivity,
                    getRepickH5Url(null)
                )
            }

            override fun onSeeRuleButtonClick() {
                RouterUtils.startActivity(
                    this@RepickMachineActivity, getRepickH5Url(
                        1
                    )
                )
            }

            // Reaching the first frame drops any pick, so the grid highlight and currentProduct
            // stay in step with the animation.
            override fun onShowFirstFrame() {
                clearSelection()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the screen comes back to the front, such as
        // after the result screen closes.
        loadRepickList()
    }

    /**
     * 用户选中该主题下盒蛋
     */
    private fun onProductSelected(view: Any?) {
        if (view is EggCabinetResponseBean.ProductsBean) {
            // Only a view showing just its first frame accepts a pick. A tap during the full
            // animation only rewinds the view to its first frame.
            if (gacha_lottie_view.isShowOnlyFirstFrame()) {
                currentProduct = view
                // The image load and the highlight update both run only for an item with a
                // non-null image.
                currentProduct?.image?.let {
                    LoadImageUtils.loadImageView(
                        this,
                        it,
                        object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                gacha_lottie_view?.updateBitmap(
                                    BitmapUtil.createBitmapThmbnail(
                                        resource
                                    )
                                )
                            }
                        })
                    // Only items whose id equals the tapped id stay flagged. For example, tapping
                    // id 7 in [3, 5, 7] leaves only 7 selected.
                    adapter.data.forEach {
                        if (it?.id == view.id) {
                            it?.isSelect = true
                        } else {
                            it?.isSelect = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                gacha_lottie_view?.showAnimAllFrame()
                AudioUtils.playAudio(intArrayOf(R.raw.gacha_cabinet_in_props))
            } else {
                gacha_lottie_view?.showAnimFirstFrame()
            }
        }
    }

    /**
     * 提交选中的盒蛋
     */
    private fun commitSelectedProduct() {
        // With no pick, the commit button does nothing. The ?: 0 fallback covers a null id.
        if (currentProduct != null) {
            presenter.useRepick(
                (currentProduct?.id)
                    ?: 0
            )
        }
    }

    private fun initPresenter() {
        presenter = RepickPresenterImpl(this, RepickModel())
    }

    private fun initViews() {
        headView = RepickHeadView(this@RepickMachineActivity)
        adapter = RepickMachineAdapter()
        rv_data.layoutManager = GridLayoutManager(this, 3)
        rv_data?.adapter = adapter
        rv_data?.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHead(true)
                .setHor(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .color(Color.TRANSPARENT)
                .build()
        )
        adapter.addHeaderView(headView)
        adapter.addFooterView(FootViewFactory.createFootViewYiFan(this))
        // onProductSelected skips any item that is not a ProductsBean.
        adapter.setOnItemClickListener { adapter, view, position ->
            onProductSelected(adapter.getItem(position))
        }
    }

    private fun initRefreshLayout() {
        swipe_refresh_layout?.setOnGachaRefreshListener {
            loadRepickList()
        }
    }

    /**
     * 设置重抽卡主题
     */
    override fun onRepickConfig(mRepickConfigResponse: RepickConfigResponse) {


    }

    /**
     * 设置重抽卡机
     */
    override fun onRepickResponse(
        ismore: Boolean,
        mRepickResponse: RepickResponse
    ) {
        // Stops the refresh spinner first, whether or not the page brought data.
        finishRefresh(swipe_refresh_layout)

        // A later page either appends to the grid or, when empty, marks the end of paging.
        if (ismore) {
            if (mRepickResponse.cabinets.isEmpty()) {
                adapter.loadMoreEnd()
            } else {
                adapter.addData(mRepickResponse.cabinets)
                adapter.loadMoreComplete()
            }
        } else {
            // On a first page, items whose id equals select_id are flagged before setNewData so
            // that they render selected. For example, select_id 5 with ids [3, 5, 7] flags id 5,
            // which onProductSelected then picks.
            if (mRepickResponse.cabinets.isNotEmpty()) {
                val list =
                    mRepickResponse.cabinets.filter { it.id == this.select_id }
                if (list.isNotEmpty()) {
                    list.forEach {
                        it.isSelect = true
                    }
                }
                adapter.setNewData(mRepickResponse.cabinets)
                if (list.isNotEmpty()) {
                    onProductSelected(list.lastOrNull())
                }
            }
        }
        // The header gets every response, whether it was appended or replaced the list.
        headView.setData(mRepickResponse)
    }

    // Rewinding to the first frame readies the screen for the next pick once the result screen
    // closes.
    override fun onPlayEggResult(mPlayEggResponseBean: PlayEggResponseBean) {
        gacha_lottie_view?.showAnimFirstFrame();
        DIntent.showEggResultActivity(this@RepickMachineActivity, mPlayEggResponseBean)
    }

    // Resets both the pick and every item's highlight.
    private fun clearSelection() {
        currentProduct = null
        adapter.data.forEach {
            it?.isSelect = false
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadRepickList() {
        presenter.getRepickCabinets(false)
    }

    // A failed load must also stop the refresh spinner, or it would keep spinning.
    override fun showError(msg: String)
    {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
    }

}
