package cc.topop.sellevan.ui.topic.contract

import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.ui.base.view.BaseView

/** A topic screen: TopicPresenter hands it the topic's head and its machine pages. */
interface TopicView : BaseView {

    /** A page of the special topics list; [isLoadMore] tells an appended page from a fresh one. */
    fun showTopics(isLoadMore: Boolean, list: List<Topic>) {}

    /** The topic's title, filters and sorts, on a fresh load. */
    fun onSuccessSetTitle(it: Topic?) {}

    /** A page of the topic's machines; [isLoadMore] tells an appended page from a fresh one. */
    fun onSuccessGetMachine(it: MutableList<LocalMachine>?, isLoadMore: Boolean) {}
}
