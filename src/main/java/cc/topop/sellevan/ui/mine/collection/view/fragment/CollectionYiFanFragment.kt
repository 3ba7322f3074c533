/*
 * Shows the user's collected YiFan boxes in a vertical list with pull-to-refresh and load-more
 * paging, and lets each row be unfavorited, opened, or used to find related boxes. initView wires
 * the refresh listeners and the adapter, then calls refresh. refresh and loadMore ask the view
 * model for the current page, and its two LiveData streams feed handleData, which replaces or
 * appends rows and advances the shared page counter. A cancel request removes its row only after
 * it succeeds, on the main thread.
 */
package cc.topop.sellevan.ui.mine.collection.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.FragmentCollectionBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel
import cc.topop.sellevan.ui.mine.collection.view.adapter.YiFanCollectionAdapter
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.DefaultEmptyView

class CollectionYiFanFragment(private val layoutId: Int) :
    NewBaseVmFragment<CollectViewModel, FragmentCollectionBinding>() {
    private val adapter = YiFanCollectionAdapter()

    // Called by a cancel request once it succeeds, off the main thread: removes that request's
    // own row, looked up by item so that earlier removals do not shift it.
    private fun removeCancelledRow(item: Any) {
        // If the view is already gone, nothing runs, not even the toast.
        view?.post {
            // getString needs an attached fragment, so a reply that arrives after detaching is
            // dropped.
            if (!isAdded) return@post
            // The match is by identity, not equality, so an equal row elsewhere is never taken; if
            // a refresh already replaced the list, the index is -1 and only the toast shows.
            val index = adapter.data.indexOfFirst { it === item }
            if (index >= 0) adapter.remove(index)
            ToastUtils.showShortToast(getString(R.string.cancel_collection_success))
        }
    }

    /**
     * Fragments that the system recreates need a no-argument constructor; this one supplies the
     * default layout.
     */
    constructor() : this(R.layout.fragment_collection)

    override fun getLayoutId() = layoutId

    private fun initRecycler() {
        requireBinding().recyData.run {
            layoutManager = LinearLayoutManager(this@CollectionYiFanFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@CollectionYiFanFragment.adapter
            this@CollectionYiFanFragment.adapter.run {
                setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItem(position)
                    // The row is read twice: item is checked as Box before the cancel request uses
                    // its id, while data is cast to OuQiClassifyBox for the other branches.
                    val data = this@CollectionYiFanFragment.adapter.data[position] as OuQiClassifyBox?
                    when (view.id) {
                        R.id.tv_cancel_collect -> {
                            TipsPop(
                                requireContext(),
                                centerMsg = "确认取消收藏?",
                                cancelText = "否",
                                confirmLis = {
                                    if (item is Box) {
                                        // The request removes its own row when it succeeds, so a
                                        // second cancel before the first reply removes no other row.
                                        requireViewModel().run {
                                            // Nothing is removed if the request fails, since
                                            // removal happens only in the success callback.
                                            requestNet(true, { mApiService.yiFanUnfavorite(item.id) }, successCallBack = { removeCancelledRow(item) })
                                        }
                                    }
                                },
                            ).showOqsPop()
                        }
                        R.id.cl_container -> {
                            // A closed box shows a message-only popup instead of opening the
                            // detail screen.
                            if (data?.status?.isClose() == true) {
                                TipsPop(
                                    requireContext(),
                                    centerMsg = "该场次已下架",
                                    cancelText = "",
                                ).showOqsPop()
                            } else {
                                // A null row falls back to id 0.
                                DIntent.showYiFanDetailActivity(this@CollectionYiFanFragment.context, data?.id ?: 0L)
                            }
                        }

                        R.id.tv_find_relate -> {
                            // A missing id or price becomes 0 in the RelateBox.
                            DIntent.showYiFanRelateActivity(
                                this@CollectionYiFanFragment.context, RelateBox(
                                    classifyName = data?.name,
                                    iconPath = data?.cover,
                                    classifyId = data?.id ?: 0L,
                                    price = data?.price ?: 0
                                )
                            )
                        }

                        R.id.tv_play_egg -> {
                            if (data != null) {
                                // An ended box with a next box opens that next box with "latest";
                                // for example, next_box_id 0 falls through and opens this box
                                // instead.
                                if (data.isEnd && data.next_box_id > 0) {
                                    DIntent.showYiFanDetailActivity(this@CollectionYiFanFragment.context, data.next_box_id, "latest")
                                } else {
                                    DIntent.showYiFanDetailActivity(this@CollectionYiFanFragment.context, data.id)
                                }
                            }
                        }
                    }
                }

                setEmptyView(DefaultEmptyView(requireContext()))

            }
        }
    }

    private fun initRefresh() {
        requireBinding().swipeRefreshLayout.run {
            setOnRefreshListener {
                refresh()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    private fun loadMore() {
        requireViewModel().getYifanCollectList(page)
    }

    private fun refresh() {
        // The counter resets before the request, and handleData then raises it to 1, so the next
        // loadMore asks for page 1.
        page = 0
        requireViewModel().getYifanCollectList(page)
    }

    override fun initView(mViewBinding: FragmentCollectionBinding) {
        initRefresh()
        initRecycler()
        refresh()
    }

    private fun handleData(isLoadMore: Boolean, mYiFanResponse: YiFanResponse) {
        when (isLoadMore) {
            true -> {
                // The old last row is rebound so it shows its divider again.
                val previousLast = adapter.data.size - 1
                adapter.addData(mYiFanResponse.boxes as List<OuQiClassifyBox>)
                if (previousLast >= 0 && mYiFanResponse.boxes.isNotEmpty()) {
                    // Adapter positions count the header rows, so with one header and 10 old rows,
                    // previousLast 9 becomes position 10.
                    adapter.notifyItemChanged(previousLast + adapter.headerLayoutCount)
                }
                if (mYiFanResponse.boxes.isEmpty()) {
                    // An empty page ends paging, but the page counter below still advances.
                    requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    requireBinding().swipeRefreshLayout.finishLoadMore()
                }
            }

            else -> {
                // A refresh replaces every row, which also drops any rows whose cancel reply is
                // still pending.
                adapter.setNewData(mYiFanResponse.boxes as List<OuQiClassifyBox>)
                requireBinding().swipeRefreshLayout.finishRefresh()
            }
        }
        // This runs after every reply, first page or more, so it always points at the next page to
        // fetch.
        page = page + 1
    }

    override fun initData(mViewModel: CollectViewModel) {
        mViewModel.run {
            yifanCollectListRes.observe(this@CollectionYiFanFragment) {
                // A null value in either stream would throw here.
                handleData(false, it!!)
            }

            moreYifanCollectListRes.observe(this@CollectionYiFanFragment) {
                handleData(true, it!!)
            }
        }
    }
}
