/*
 * Runs the repick machine screen. It shows a three-column grid of cabinet products with a header
 * and footer, above an animated machine whose buttons open rule or more-info H5 pages, clear
 * selections or commit the chosen product. The presenter loads records on every resume and on
 * pull-to-refresh. It then calls showRepickCabinets to fill or extend the grid, or showError to
 * stop the refresh spinner. Tapping a product selects it only while the animation rests on its
 * start frame, and that swaps the product image into the animation. Commit sends the product's id
 * to the presenter, and showPlayEggResult opens the result screen.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CabinetNoData
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickRecordResponse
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
import cc.topop.sellevan.ui.repick.contract.RepickMachinePresenter
import cc.topop.sellevan.ui.repick.contract.RepickMachineView
import cc.topop.sellevan.ui.repick.model.RepickMachineRepository
import cc.topop.sellevan.ui.repick.presenter.RepickMachinePresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.RepickMachineAdapter

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_repick_machine.*

class RepickMachineActivity: BaseActivity(), RepickMachineView {

    override fun setLayout(): Int {
        return R.layout.activity_repick_machine
    }
    lateinit var mPresenter: RepickMachinePresenter
    lateinit var mAdapter: RepickMachineAdapter
    lateinit var mHeadView: RepickHeadView
    private var selectedProduct: EggCabinetResponseBean.ProductsBean? = null
    // Product id to pre-select after a full reload, read from the "select_id" extra; it stays 0
    // when the extra is missing.
    private var selectId: Long = 0

    // The presenter, refresh listener and grid are all set up here; the first load is requested
    // from onResume.
    override fun init(savedInstanceState: Bundle?) {
        selectId = intent.getLongExtra("select_id",0)
        initTitle()
        initPresenter()
        initRefresh()
        initRecyclerView()
        // The rule button passes 1 as the H5 rule type, and the more button passes no rule type.
        gacha_lottie_view?.mOnLottieViewButtonClickListener =
            object : OnLottieViewButtonClickListener {
                override fun onSeeRuleButtonClick() {
                    openRepickH5(1)
                }

                override fun onMoreButtonClick() {
                    openRepickH5()
                }

                override fun onCloseButtonClick() {
                    clearAllSelections()
                }

                override fun onCommitButtonClick() {
                    commitSelectedProduct()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the grid and header are fetched again after returning from
        // another screen.
        requestRecords()
    }
    private fun initPresenter() {
        mPresenter = RepickMachinePresenterImpl(this, RepickMachineRepository())
    }

    private fun initRefresh() {
        swipe_refresh_layout?.setOnGachaRefreshListener { requestRecords() }
    }

    private fun initTitle() {
        tv_title?.text = "重抽卡"
    }
    override fun showError(msg: String) {
        super.showError(msg)
        // Ends the pull-to-refresh animation so a failed load does not leave the spinner running.
        swipe_refresh_layout.finishRefresh()
    }
    private fun requestRecords() {
        mPresenter.loadRecords(false)
    }

    private fun initRecyclerView() {
        mHeadView = RepickHeadView(this)
        mAdapter = RepickMachineAdapter()
        rv_data.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = @SuppressLint("WrongConstant")
            object : GridLayoutManager.SpanSizeLookup() {
                // product cells take one column, everything else spans the whole row
                override fun getSpanSize(position: Int): Int {
                    // Example: a type 2 product cell takes 1 of 3 spans, so three sit in a row.
                    // Type -1, any other type and a null item fill all 3.
                    return when (mAdapter.getItem(position)?.itemType) {
                        -1 -> 3
                        2 -> 1
                        else -> 3
                    }
                }
            }
        }
        rv_data?.adapter = mAdapter
        rv_data?.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHead(true)
                .setHor(true)
                .size(this@RepickMachineActivity.resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .color(Color.TRANSPARENT)
                .build()
        )
        mAdapter.addHeaderView(mHeadView)
        mAdapter.addFooterView(FootViewFactory.createFootViewYiFan(this))

        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val data = adapter.getItem(position)
                // Taps on items that are not products, such as the empty placeholder, are ignored
                // by selectProduct.
                selectProduct(data)
            }    }
    }

    private fun selectProduct(data: Any?) {
        data.takeIf { data is EggCabinetResponseBean.ProductsBean }?.apply {
            this as EggCabinetResponseBean.ProductsBean
            // A product can be chosen only while the animation sits at its start frame; otherwise
            // the tap just plays the outro.
            if (gacha_lottie_view.isAtStartFrame()) {
                selectedProduct = this
                selectedProduct?.image?.let {
                    // The image is fetched as a bitmap, and once it is ready its thumbnail
                    // replaces the animation's image asset.
                    LoadImageUtils.loadImageView(
                        this@RepickMachineActivity,
                        it,
                        object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, glideAnimation: Transition<in Bitmap>?
                            ) {
                                gacha_lottie_view?.replaceImageAsset(
                                    BitmapUtil.createBitmapThmbnail(
                                        resource
                                    )
                                )
                            }
                        }
                    )
                    // Marks the product with the matching id and clears every other product.
                    // return@forEach only skips to the next element, so products after the match
                    // are still cleared. These flags change only when the product has an image.
                    this@RepickMachineActivity.mAdapter.data.forEach {
                        if (it is EggCabinetResponseBean.ProductsBean) {
                            if (it.id == selectedProduct?.id) {
                                it.isSelect = true
                                return@forEach
                            } else {
                                it.isSelect = false
                            }
                        }
                    }
                    this@RepickMachineActivity.mAdapter.notifyDataSetChanged()
                }
                // The intro and sound play for any accepted tap, whether or not the product has an
                // image.
                gacha_lottie_view?.playIntro()
                AudioUtils.playAudio(intArrayOf(R.raw.gacha_cabinet_in_props))
            } else gacha_lottie_view?.playOutro()
        }
    }

    private fun openRepickH5(ruleType: Int? = null) {
        RouterUtils.startActivity(this,getRepickH5Url(ruleType))
    }

    // Only the list flags are reset; selectedProduct keeps its value.
    private fun clearAllSelections() {
        mAdapter.data.forEach {
            if (it is EggCabinetResponseBean.ProductsBean) {
                it.isSelect = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun commitSelectedProduct() {
        selectedProduct?.let {
            // A product with a null id is committed as 0, and nothing is sent while no product has
            // been chosen.
            mPresenter.commitRepick(it.id ?: 0)
        }
    }

    override fun showPlayEggResult(mPlayEggResponseBean: PlayEggResponseBean) {
        // The outro starts before the result activity opens.
        gacha_lottie_view?.playOutro()
        DIntent.showEggResultActivity(this,mPlayEggResponseBean)
    }

    override fun showRepickRecords(mRepickRecordResponse: RepickRecordResponse, updateMore: Boolean) {
        super<RepickMachineView>.showRepickRecords(mRepickRecordResponse, updateMore)
    }

    override fun showRepickCabinets(update: Boolean, mRepickResponse: RepickResponse) {
        swipe_refresh_layout.finishRefresh()
        // When update is true the response is a load-more page: an empty page ends paging, and any
        // other page is appended. When it is false the list is replaced, using a single
        // CabinetNoData placeholder if the response is empty.
        if (update) {
            if (mRepickResponse.cabinets.isEmpty()) mAdapter.loadMoreEnd()
            else {
                mAdapter.addData(mRepickResponse.cabinets)
                mAdapter.loadMoreComplete()
            }
        } else {
            if (mRepickResponse.cabinets.isEmpty()) {
                val dataList = mutableListOf<Any>().apply {
                    this.add(CabinetNoData())
                }
                mAdapter.setNewData(dataList)
            } else {
                // pre-select the product passed in through "select_id"
                val select = mRepickResponse.cabinets.filter {
                    it.id == selectId
                }
                // Each product whose id equals selectId is flagged before setNewData. For example,
                // selectId 12 with products 10, 12 and 15 flags only 12, and selectProduct then
                // handles it like a tap.
                if (select.isNotEmpty()) select.forEach {
                    it.isSelect = true
                }
                mAdapter.setNewData(mRepickResponse.cabinets)
                select.firstOrNull()?.let { it1 -> selectProduct(it1) }
            }
        }
        // The header is refreshed from every response, including load-more pages and empty ones.
        mHeadView.setData(mRepickResponse)
    }

    override fun showRepickConfig(mRepickConfigResponse: RepickConfigResponse) {
    }

}
