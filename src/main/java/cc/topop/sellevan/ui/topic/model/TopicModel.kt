package cc.topop.sellevan.ui.topic.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The topic screen's requests. */
class TopicModel {

    /** GET /v1/topics?page= */
    fun getTopics(page: Int): Observable<BaseBean<MutableList<Topic>>> = apiObservable { getTopics(page) }

    /** GET /v1/topic/{id} */
    fun getTopic(topicId: Long): Observable<BaseBean<Topic>> = apiObservable { getTopicDetail(topicId) }

    /** GET /v1/topic/{id}/machines?page=&filter=&sort=, each machine wrapped for the machine lists. */
    fun getTopicMachines(topicId: Long, page: Int, filter: String?, sort: String?): Observable<BaseBean<LocalMachineList>> =
        apiObservable { getTopicMachines(topicId, page, filter, sort) }.map { bean ->
            BaseBean(
                code = bean.code, message = bean.message,
                data = bean.data?.let { container -> LocalMachineList(container.machines.map { LocalMachine(it) }.toMutableList()) },
                notice = bean.notice, notices = bean.notices, receives = bean.receives
            )
        }
}
