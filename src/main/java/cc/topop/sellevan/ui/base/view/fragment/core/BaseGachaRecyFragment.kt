/*
 * Serves as the base for two-column gacha list fragments that show LocalMachine rows through
 * GachaCommonAdapter. renderContent first resolves a second view model chosen by the subclass. It
 * then wires the click listeners and collectors, and only then calls the subclass's initContent.
 * Like-button taps go as GachaFavoriteEvent to the page view model, and its favoriteState is
 * collected to update the liked mark on the row at the reported adapter position. Loading effects
 * from the second view model are routed to the host activity's loading dialog.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.collectState
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.activity.BaseVMActivity
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.launch

abstract class BaseGachaRecyFragment<State : UIState, Event : UIEvent> :
    NewBaseRecyFragment<BaseGachaRecyFmState, BaseGachaRecyFmEvent>() {

    /**
     * Stays null until renderContent runs, and stays null for good when getViewModelClass2 returns
     * null; subclasses read it through getViewModel2.
     */
    private var viewModel2: BaseViewModel<State, Event>? = null
    protected fun getViewModel2() = viewModel2

    override fun renderContent(bundle: Bundle?, state: BaseGachaRecyFmState) {
        // 获取子页面 ViewModel
        getViewModelClass2()?.let { clazz ->
            viewModel2 = if (isViewModelOwnedByActivity()) {
                // When owned by the activity, the instance is shared with anything else that asks
                // the activity for the same class; otherwise it lives only as long as this
                // fragment. The unchecked cast relies on the subclass naming a class whose state
                // and event types match State and Event.
                ViewModelProvider(requireActivity())[clazz] as BaseViewModel<State, Event>
            } else {
                ViewModelProvider(this)[clazz] as BaseViewModel<State, Event>
            }
        }
        // After viewModel2 is resolved: the effect collector reads getViewModel2() once, when it starts.
        toinitLis()
        // Called last, so the subclass can already rely on getViewModel2 and the adapter listeners
        // being in place.
        initContent(bundle)
    }

    override fun createAdapter(): BaseQuickAdapter<Any, BaseViewHolder> {
        return GachaCommonAdapter() as BaseQuickAdapter<Any, BaseViewHolder>
    }

    override fun getLayoutManager(): LinearLayoutManager {
        // Lays the rows out in two columns; GridLayoutManager is a subclass of
        // LinearLayoutManager, so it fits the declared return type.
        return GridLayoutManager(context, 2)
    }

    private fun toinitLis() {
        getAdapter()?.setOnItemClickListener { adapter, view, i ->
            val item = adapter?.data?.get(i)
            if (item != null) {
                // Rows that are not a LocalMachine, or whose machine is null, do nothing: no
                // statistics event and no navigation.
                val mac = item as? LocalMachine
                mac?.let {
                    val bean = it.machine ?: return@setOnItemClickListener
                    // Shop machines are reported with the label "直购" and all others with "扭蛋".
                    UMengStatistics.getInstance().statisticsEvent(TrackData.ClickTrackData.clickGachaList, mapOf(
                        "gachaId" to bean.id,
                        "gachaType" to if (bean.isShopMachine) "直购" else "扭蛋"
                    ))
                    DIntent.showSwitchTwistEggDirectBuyActivity(context, bean)
                }
            }
        }
        getAdapter()?.setOnItemChildClickListener { adapter, view, i ->
            val mac = adapter?.data?.get(i)
            when (view?.id) {
                R.id.like_layout -> {
                    if (mac != null) {
                        (mac as? LocalMachine)?.let { gachaBean ->
                            gachaBean.descMachine?.let {
                                // The current is_favorite flag of descMachine sets the direction:
                                // true sends a cancel, while false records a statistics event
                                // first and then sends an add. source_type falls back to 0 when
                                // machine is null. The tapped position i travels with the event so
                                // the state update can find the same row again.
                                if (it.is_favorite) {
                                    //取消收藏
                                    getViewModel()?.sendEvent(
                                        BaseGachaRecyFmEvent.GachaFavoriteEvent(
                                            id = it.id,
                                            position = i,
                                            type = gachaBean.machine?.source_type ?: 0,
                                            isCancel = true
                                        )
                                    )
                                } else {
                                    //收藏
                                    UMengStatistics.getInstance().statisticsEvent(TrackData.ShouCang.gachaListSC, mapOf(
                                        "gachaId" to it.id,
                                        "gachaType" to if (gachaBean.machine?.isShopMachine == true) "直购" else "扭蛋"
                                    ))
                                    getViewModel()?.sendEvent(
                                        BaseGachaRecyFmEvent.GachaFavoriteEvent(
                                            id = it.id,
                                            position = i,
                                            type = gachaBean.machine?.source_type ?: 0,
                                            isCancel = false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // 单独监听收藏状态
        viewLifecycleOwner.lifecycleScope.launch {
            // The favoriteState slice of the page state is picked out. A null value is ignored;
            // otherwise the row at the position carried over from the tap is marked or unmarked in
            // place, without reloading the list.
            getViewModel()?.state?.collectState(BaseGachaRecyFmState::favoriteState) {
                it?.let {
                    if (it.isCancel) {
                        (getAdapter() as GachaCommonAdapter?)?.unFavorite(context, it.position)
                    } else {
                        (getAdapter() as GachaCommonAdapter?)?.favorite(context, it.position)
                    }
                }
            }
        }

        // Runs in the view's lifecycleScope, so the loading effects stop when the view is
        // destroyed; requireActivity() then assumes the fragment is still attached when an effect
        // comes in.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel2()?.effect?.collect { effect ->
                when (effect) {
                    BasePageEffect.ShowLoading -> {
                        // The host must be either a BaseVMActivity, which uses showLoading and
                        // hideLoading, or a BaseActivity, which uses showLoading and
                        // dismissLoading; any other activity type fails the cast.
                        if (requireActivity() is BaseVMActivity<*, *>) {
                            (requireActivity() as BaseVMActivity<*, *>).showLoading()
                        } else {
                            (requireActivity() as BaseActivity).showLoading()
                        }
                    }

                    BasePageEffect.CloseLoading -> {
                        if (requireActivity() is BaseVMActivity<*, *>) {
                            (requireActivity() as BaseVMActivity<*, *>).hideLoading()
                        } else {
                            (requireActivity() as BaseActivity).dismissLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回子页面 ViewModel 类
     */
    abstract fun getViewModelClass2(): Class<BaseViewModel<*, *>>?

    /**
     * 初始化内容
     */
    abstract fun initContent(bundle: Bundle?)

    override fun getViewModelClass(): Class<BaseViewModel<*, *>> {
        // Ties the page view model to BaseGachaRecyFmViewModel, matching the BaseGachaRecyFmState
        // and BaseGachaRecyFmEvent type arguments passed to the base class.
        return BaseGachaRecyFmViewModel::class.java as Class<BaseViewModel<*, *>>
    }

    /**
     * Left empty; the setup work happens in renderContent and in the subclass's initContent
     * instead.
     */
    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
