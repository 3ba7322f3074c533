package cc.topop.sellevan.ui.topic.presenter

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.topic.contract.TopicView
import cc.topop.sellevan.ui.topic.model.TopicModel

/**
 * Loads a topic: its head (title, filter and sort tabs) on a fresh load, and its machines page by
 * page under the filter and sort value last chosen.
 */
open class TopicPresenter(view: TopicView, model: TopicModel) : BasePresenter<TopicView, TopicModel>(view, model) {

    private var filter: String? = null
    private var sort: String? = null

    fun getTopicMachines(topicId: Long, isLoadMore: Boolean) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        if (!isLoadMore) {
            m.getTopic(topicId)
                .compose(RxHttpReponseCompat.compatResult<Topic>(activity))
                .subscribe(object : ProgressSubcriber<Topic>(activity, v) {
                    override fun onNext(t: Topic) {
                        view?.onSuccessSetTitle(t)
                    }
                }.showProgress(false))
        }
        pageNum = if (isLoadMore) pageNum + 1 else 1
        m.getTopicMachines(topicId, pageNum, filter, sort)
            .compose(RxHttpReponseCompat.compatResult<LocalMachineList>(activity))
            .subscribe(object : ProgressSubcriber<LocalMachineList>(activity, v) {
                override fun onNext(t: LocalMachineList) {
                    view?.onSuccessGetMachine(t.mLocalMachines, isLoadMore)
                }

                override fun onError(e: Throwable) {
                    if (isLoadMore) pageNum--
                    super.onError(e)
                }
            }.showProgress(!isLoadMore))
    }

    /** Loads the first page of the special topics, or the next one with [isLoadMore]. */
    fun loadTopics(isLoadMore: Boolean) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        pageNum = if (isLoadMore) pageNum + 1 else 1
        m.getTopics(pageNum)
            .compose(RxHttpReponseCompat.compatResult<MutableList<Topic>>(activity))
            .subscribe(object : ProgressSubcriber<MutableList<Topic>>(activity, v) {
                override fun onNext(t: MutableList<Topic>) {
                    view?.showTopics(isLoadMore, t)
                }

                override fun onError(e: Throwable) {
                    if (isLoadMore) pageNum--
                    super.onError(e)
                }
            }.showProgress(!isLoadMore))
    }

    /** Reloads from the first page under filter [value] (null: no filter). */
    fun filterTopicMachines(topicId: Long, value: String?) {
        filter = value
        getTopicMachines(topicId, false)
    }

    /** Reloads from the first page in sort order [value] (null: the default order). */
    fun sortTopicMachines(topicId: Long, value: String?) {
        sort = value
        getTopicMachines(topicId, false)
    }
}
