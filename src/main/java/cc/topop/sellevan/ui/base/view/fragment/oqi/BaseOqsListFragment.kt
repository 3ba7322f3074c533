/*
 * Shows a vertical list of boxes and block titles. Tapping a box opens its detail screen, the like
 * button toggles its favorite state, and a block title's see-more button opens its target uri.
 * Favorite requests go through a presenter that is created in onLazyLoad2. Its success callbacks
 * return here and update the adapter row at the same position. Listeners attach only if
 * createAdapter has already set the adapter field, since setupRecyclerView reaches it through
 * null-safe calls.
 */
package cc.topop.sellevan.ui.base.view.fragment.oqi

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.callback.PreLoadRecyListener
import cc.topop.sellevan.common.ext.unYiFanFavorite
import cc.topop.sellevan.common.ext.yifanFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyLazyFragment
import cc.topop.sellevan.ui.yifan.model.YiFanModel
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView

import cc.topop.sellevan.ui.base.presenter.FavoritePresenter

abstract class BaseOqsListFragment : BaseRecyLazyFragment(), FleaMarketSwapView {

    // 关注部分
    protected lateinit var mFavoritePresenter: FavoritePresenter

    /**
     * Presenter callback. Position is the index that was passed into favoriteYiFan, so the tapped
     * row is the one updated. Nothing happens if the fragment has no context.
     */
    override fun onYiFanFavoriteSuccess(id: Long, position: Int) {
        val context = context
        if (context != null) {
            // The nullable cast lets null through, but any adapter of another type would throw
            // ClassCastException.
            val fleaAdapter = getRealAdapter() as OuQiRecomdAdapter2?
            if (fleaAdapter != null) {
                fleaAdapter.yifanFavorite(
                    context, position
                )
            }
        }
    }

    /**
     * Mirrors the favorite callback, calling unYiFanFavorite on the same row.
     */
    override fun onYiFanUnFavoriteSuccess(id: Long, position: Int) {
        val context = context
        if (context != null) {
            val fleaAdapter = getRealAdapter() as OuQiRecomdAdapter2?
            if (fleaAdapter != null) {
                fleaAdapter.unYiFanFavorite(
                    context, position
                )
            }
        }
    }

    override fun onLazyLoad2() {
        super.onLazyLoad2()
        // Built after the base lazy load, so a like tap before this point would hit the
        // uninitialized field.
        mFavoritePresenter = FavoritePresenter(this, YiFanModel())
    }

    override fun showYiFanList(flag: Boolean, response: YiFanResponse?) {
        super.showYiFanList(flag, response)
    }

    override fun createAdapter(): BaseQuickAdapter<out Any, out BaseViewHolder> {
        val fleaAdapter = OuQiRecomdAdapter2()
        // Also stored in the shared adapter field, so setupRecyclerView attaches its listeners to
        // this same instance.
        adapter = fleaAdapter
        return fleaAdapter
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Only Box rows respond. Other models, such as BlockTitle, are ignored. The click is
        // logged with the box id before the detail screen opens.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val model = adapter?.data?.get(position)
            if (model is Box) {
                UMengStatistics.getInstance().statisticsEvent(
                    TrackData.ClickTrackData.clickYiFanList, mapOf("yifanId" to model.id.toString())
                )
                DIntent.showYiFanDetailActivity(context, model.id)
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val model = adapter?.data?.get(position)
            when (view?.id) {
                R.id.like_layout -> {
                    if (model is Box) {
                        // The current isFavorite value picks the request: true sends unfavorite,
                        // and false sends favorite and logs a collection event. The model itself
                        // is not changed here.
                        if (model.isFavorite) {
                            mFavoritePresenter.unFavoriteYiFan(model.id, position)
                        } else {
                            mFavoritePresenter.favoriteYiFan(model.id, position)
                            UMengStatistics.getInstance().statisticsEvent(
                                TrackData.ShouCang.yiFanListSC,
                                mapOf("yifanId" to model.id.toString())
                            )
                        }
                    }
                }

                R.id.con_see_more -> {
                    if (model is BlockTitle) {
                        // With no target uri, the tap does nothing.
                        model.target_uri?.let {
                            RouterUtils.startActivity(requireContext(), it)
                        }
                    }
                }
            }
        }

        recyclerView?.addOnScrollListener(object : PreLoadRecyListener() {
            override fun onLoadMore() {
                super.onLoadMore()
            }
        })

    }

    override fun getLayoutManager(): LinearLayoutManager {
        // Creates a new vertical manager from the current context on each call.
        return LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
