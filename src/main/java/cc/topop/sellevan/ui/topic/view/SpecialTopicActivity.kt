/*
 * Shows topics in a two-column grid with pull-to-refresh and opens the topic that is tapped. init
 * sets up the title, the refresh listener and the list, then creates the presenter, which at once
 * asks for the first page. The presenter answers through showTopics or showError, and both stop
 * the refresh spinner. Pulling to refresh loads from the start again and replaces the list.
 */
package cc.topop.sellevan.ui.topic.view

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.topic.adapter.SpecialTopicAdapter

import kotlinx.android.synthetic.main.activity_special_topic.*

import cc.topop.sellevan.ui.topic.presenter.TopicPresenter
import cc.topop.sellevan.ui.topic.contract.TopicView

import cc.topop.sellevan.ui.topic.model.TopicModel

import cc.topop.sellevan.ui.topic.presenter.SpecialTopicPresenter

class SpecialTopicActivity : BaseActivity(), TopicView{

    lateinit var mPresenter: TopicPresenter
    lateinit var mAdapater: SpecialTopicAdapter

    private fun initPresenter() {
        mPresenter = SpecialTopicPresenter(this, TopicModel())
        mPresenter.loadTopics(false)
    }

    private fun initRecyclerView() {
        mAdapater = SpecialTopicAdapter()
        recycler_view.adapter = mAdapater
        recycler_view.layoutManager = GridLayoutManager(this, 2)
        recycler_view.addItemDecoration(
                GridItemDecoration.Builder(this)
                        .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                        .color(ContextCompat.getColor(this, R.color.gacha_color_bg))
                        .setDrawFirstTopLine(true)
                        .build()
        )
        // A topic with a target_uri is routed by that uri, and one containing the machine filter
        // route is sent with its title added through getTargetUriWithTitle. When target_uri is
        // null, DIntent.openTopicActivity opens the topic instead.
        mAdapater.mOnTopicClickListener = object :AdapterListener.OnTopicClickListener{
          override fun onClickToic(topic: Topic, position: Int) {
				topic.target_uri?.let {
					if (it.contains(RouterUtils.ROUTER_FILTER_MACHINE)){
						RouterUtils.startActivity(this@SpecialTopicActivity, topic.getTargetUriWithTitle())
					}else
						RouterUtils.startActivity(this@SpecialTopicActivity, it)
				}?:apply{DIntent.openTopicActivity(this@SpecialTopicActivity,topic)}

          }
      }
    }

    private fun initRefresh() {
        swipe_refresh_layout.setOnGachaRefreshListener {
           reloadTopics()
        }
    }

    private fun initTitle() {
        tv_title.text = "专题列表"
    }

    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initRefresh()
        initRecyclerView()
        // Runs last so that the adapter and the refresh layout are ready before the first load can
        // reach showTopics.
        initPresenter()
    }

    override fun showTopics(isLoadMore: Boolean, list: List<Topic>) {
        finishRefresh(swipe_refresh_layout)
        // An empty load-more page marks the end of the list and a non-empty one is appended. A
        // first page or a refresh replaces all the data.
        if (isLoadMore) {
            if (list.size > 0) {
                mAdapater.loadMoreComplete()
                mAdapater.addData(list)
            } else {
                mAdapater.loadMoreEnd() //加载到底了
            }
        } else {
            mAdapater.setNewData(list)
        }
        // Checked after the update, so the empty view shows whenever the adapter ends up with no
        // rows.
        default_empty_view.visibility = if (mAdapater.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
    }


    override fun setLayout(): Int {
        return R.layout.activity_special_topic
    }

    private fun reloadTopics() {
        mPresenter.loadTopics(false)
    }
}
