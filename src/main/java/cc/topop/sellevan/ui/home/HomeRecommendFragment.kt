/*
 * Builds the home recommendation list from a header view and a chain of loads. refreshHomeData
 * posts a banner-update event and starts four view-model requests. The new-yifan result fills the
 * list and then requests the hot list. The hot result is appended and then requests page 0 of the
 * yifan list, which is appended as recommendations. Later pages arrive through yifanMoreListRes.
 * Four sources each supply one floating button tagged with its own icon_flag. When a source has no
 * icon, it gets a FloatIcon with isRemove set to true. A login-state event reruns the whole
 * refresh.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.SimpleItemAnimator

import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsRecyFragment
import cc.topop.sellevan.ui.home.model.OqsRecommendViewModel
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2

import com.jeremyliao.liveeventbus.LiveEventBus

import cc.topop.sellevan.ui.widget.HeaderView

import cc.topop.sellevan.ui.home.model.HeaderRepository

class HomeRecommendFragment : BaseOqsRecyFragment<OqsRecommendViewModel, LayoutCommonRecycleFilterBinding>() {
    /**
     * setupRecyclerView assigns this during initView, and bindHeader reads it, so header emissions
     * must not be handled before initView has run.
     */
    lateinit var mHeaderView: HeaderView

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        setupRecyclerView()

    }

    override fun initData(viewModel: OqsRecommendViewModel) {
        // Any login-state change triggers a full refresh, and the posted value is ignored.
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").observe(this) {
            refreshHomeData()
        }


        // distinctUntilChanged skips a header equal to the previous one, so the header view and
        // its float button are not rebound needlessly.
        HeaderRepository.getHeader().distinctUntilChanged().observe(this) {
            bindHeader(it)
        }

        // This result starts the chain: new list, then hot list, then recommendation page 0. Each
        // step is requested only after the one before it arrives, which keeps the order fixed.
        viewModel.newYifanRes.observe(this) {
            showMachines(it.createClassifyList(), false)
            requireViewModel().getHotYifanList()
        }
        // If the adapter is not an OuQiRecomdAdapter2, the hot list is dropped, but page 0 is
        // still requested.
        viewModel.hotListRes.observe(this) {
            val list = it.createHotList()
            adapter?.let {
                if (it is OuQiRecomdAdapter2) it.addData(list)
            }
            requireViewModel().getYifanList(0, hashMapOf())
        }
        viewModel.yifanListRes.observe(this) {
            adapter?.let { adp ->
                if (adp is OuQiRecomdAdapter2) {
                    adp.addData(it.createRecommendList())
                }
            }
        }
        viewModel.yifanMoreListRes.observe(this) {
            showMachines(it.createLoadMoreList(), true)
        }

        // A null float_icon becomes a removal placeholder, and the "/v1/noob/config" flag marks
        // which button slot it affects.
        viewModel.noobRes.observe(this) { noobConfig ->
            requireBinding().flBtnGroup.addFloatButtons(arrayListOf((noobConfig.float_icon ?: FloatIcon().apply { isRemove = true })
                .apply { icon_flag = "/v1/noob/config" }))
        }

        // Only the first of float_icons is used. An empty list yields a removal placeholder for
        // the "home/me/config" slot.
        viewModel.backUserRes.observe(this) { homeMeConfigs ->
            requireBinding().flBtnGroup.addFloatButtons(arrayListOf(if (homeMeConfigs.float_icons.isEmpty()) FloatIcon().apply { isRemove = true }
                .apply {
                    icon_flag = "home/me/config"
                }
            else homeMeConfigs.float_icons.first().apply { icon_flag = "home/me/config" }))
        }

        requireViewModel().apply {
            achiFloatRes.observe(this@HomeRecommendFragment){ floatIcon ->
                requireBinding().flBtnGroup.addFloatButtons(arrayListOf((floatIcon.float_icons?:FloatIcon().apply { isRemove = true }).apply {
                    icon_flag="portal/profile"
                }))
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Page 0 reruns the whole chain. Later pages request only the yifan list, with an empty
        // filter map.
        if (currentPage == 0) refreshHomeData() else requireViewModel().getYifanList(currentPage, hashMapOf())
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.setHasFixedSize(true)
        (requireBinding().recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mHeaderView = HeaderView(requireBinding().recyclerView.context)
        adapter?.let {
            if (it is OuQiRecomdAdapter2) it.addHeaderView(mHeaderView)
        }
        adapter?.setHeaderAndEmpty(true)
        // This starts the first load as soon as the list and header are set up.
        refreshHomeData()
    }

    fun refreshHomeData() {
        // The home banner is told to update through the event bus.
        LiveEventBus.get<String>("UPDATE_HOME_BANNER").post("UPDATE_HOME_BANNER")
        requireViewModel().getNewYifanList()
        requireViewModel().getNoobConfig()
        requireViewModel().getBackUserConfig()
        requireViewModel().getAchieveFloatConfig()
    }

    private fun bindHeader(res: YiFanHeadResponse) {
        mHeaderView.setData(res)
        // The header's own button uses the "yifan/banners" flag, and a missing icon becomes a
        // removal placeholder.
        val floatButton = res.float_icon ?: FloatIcon().apply { isRemove = true }
        floatButton.run {
            icon_flag = "yifan/banners"
            requireBinding().flBtnGroup.addFloatButtons(arrayListOf(this))
        }
    }
}
