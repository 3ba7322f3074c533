/*
 * Both requests funnel through request. It composes the result handler, subscribes a
 * ProgressSubcriber and hands the unwrapped data to a lambda. Nothing is sent if the model, view
 * or context is missing.
 */
package cc.topop.sellevan.ui.mine.catchfish.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.bean.responsebean.TaskType
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.catchfish.contract.TaskView
import cc.topop.sellevan.ui.mine.catchfish.model.TaskModel
import io.reactivex.Observable

/** Loads the task list and receives task rewards. */
open class TaskPresenter(view: TaskView, model: TaskModel) :
    BasePresenter<TaskView, TaskModel>(view, model) {

    /** The tasks of [type] (1 points, 2 noob); the list is not paged, [isLoadMore] goes back to the view. */
    fun loadTasks(isLoadMore: Boolean, type: Int?) {
        val m = model ?: return
        request(m.getTasks(type)) { tasks: PointTasks ->
            view?.showTasks(tasks, isLoadMore)
            // showPointTasks names its second parameter showToast, but it receives the same
            // isLoadMore flag.
            view?.showPointTasks(tasks, isLoadMore)
        }
    }

    fun gainTaskPoint(id: Int, position: Int, type: TaskType) {
        val m = model ?: return
        // The API takes the TaskType's int value, and success is reported by task id.
        request(m.receiveTaskReward(id, type.type)) { _: BaseBeanNoData -> view?.onTaskPointGained(id) }
    }

    /**
     * An alias of gainTaskPoint.
     */
    fun receiveReward(id: Int, position: Int, type: TaskType) = gainTaskPoint(id, position, type)

    private fun <T> request(source: Observable<BaseBean<T>>, onResult: (T) -> Unit) {
        // Both checks stop the call before subscribing, so a missing view or context sends no
        // request at all.
        val v = view ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<T>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<T>(ctx, v) {
                override fun onNext(t: T) {
                    onResult(t)
                }
            })
    }
}

/**
 * Adds nothing to TaskPresenter.
 */
class TaskPresenterImpl(view: TaskView, model: TaskModel) : TaskPresenter(view, model)
