/*
 * Drives the egg cabinet screen by loading pages of cabinet data, running paged keyword searches
 * and switching protection on one item, then handing each result or failure to the view. Loading
 * and protection go through the model's Rx streams with ProgressSubcriber, while search awaits a
 * coroutine request in the activity's lifecycleScope. Loading and search share one pageNum
 * counter: a fresh request resets it to 0, and each accepted page advances it.
 */
package cc.topop.sellevan.ui.eggcabinet.presenter

import android.content.Context
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.bean.responsebean.EggCabinetProtectBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.searchEggAsync
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.eggcabinet.contract.EggCabinetView
import cc.topop.sellevan.ui.eggcabinet.model.CabinetDetailModel

class EggCabinetPresenter(view: EggCabinetView, model: CabinetDetailModel) :
    BasePresenter<EggCabinetView, CabinetDetailModel>(view, model) {



    /**
     * When isLoadMore is false the request starts from page 0. A null isShowProgress falls back to
     * defaultShowProgress, which is true.
     */
    fun loadEggCabinet(isLoadMore: Boolean, isShowProgress: Boolean?) {
        if (!isLoadMore) pageNum = 0
        model?.getEggCabinet(pageNum)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(
                object : ProgressSubcriber<EggCabinetResponseBean>(context!!, view!!) {
                    override fun onNext(responseBean: EggCabinetResponseBean) {
                        // Only a response with products advances pageNum, so after page 0 loads
                        // the next load-more asks for page 1. A response without products goes to
                        // the view as a machine list and leaves pageNum unchanged.
                        if (responseBean.products != null) {
                            view?.onGetEggCabinetDataSuccess(responseBean, isLoadMore)
                            TLog.d("Thread","subscribe Thread -> ${Thread.currentThread()}")
                            pageNum++
                        } else {
                            view?.onSuccessGetMachine(responseBean.machines, isLoadMore)
                        }
                    }

                    // When the caller decides about the progress display itself, the completion is not forwarded
                    override fun onComplete() {
                        if (isShowProgress == null) {
                            super.onComplete()
                        }
                    }

                    // The base error handling runs first, then the view hides its loading and
                    // shows its error state.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoading()
                        view?.onGetDataError()
                    }
                }.showProgress(isShowProgress ?: this.defaultShowProgress())
            )
    }



    /** Loading shows unless the caller decides otherwise, as ProgressSubcriber does by default. */
    private fun defaultShowProgress(): Boolean = true

    fun searchEgg(key: String, isLoadMore: Boolean) {
        if (!isLoadMore) pageNum = 0
        // This cast throws unless view is a BaseActivity. Tying the work to lifecycleScope cancels
        // it when the activity is destroyed.
        val activity = view as BaseActivity
        activity.lifecycleScope.launch {
                view?.showLoading()
                // searchEggAsync is called right away with the current pageNum, and the flow below
                // only awaits its result on Dispatchers.IO.
                val res = flowOf(
                    searchEggAsync(this@launch,key,pageNum)
                )
                val results = flow {
                    res.collect{deferred->
                        emit(deferred.await())
                    }
                }.flowOn(Dispatchers.IO)

                // flowOn(Dispatchers.Main) runs the onStart and onCompletion logging on the main
                // thread while the await stays on IO. catch turns any failure into hiding the
                // loading and calling onSearchEggErr.
                activity.lifecycleScope.launch {
                    results.flowOn(Dispatchers.IO)
                        .onStart {
                            TLog.e("OqsApiservice","请求开始")
                        }.onCompletion {
                            TLog.e("OqsApiservice","请求结束")
                        }.flowOn(Dispatchers.Main)
                        .catch {
                            TLog.e("OqsApiservice","请求异常+"+it.message)
                            view?.dismissLoading()
                            view?.onSearchEggErr()
                        }
                        .collect(object :FlowCollector<EggCabinetResponseBean>{
                            override suspend fun emit(value: EggCabinetResponseBean) {
                                // pageNum moves forward only once a result arrives, so after a
                                // failed search the next load-more asks for the same page again.
                                pageNum++
                                view?.dismissLoading()
                                view?.onSearchEgg(value, isLoadMore)
                        }
                    })
                }
        }
    }



    fun protectEgg(id: Long, protect: Boolean, position: Int, showProgress: Boolean) {

        model?.setEggProtect(id, protect)
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(context as BaseActivity))
            ?.subscribe(ProtectSubscriber(id, protect, position, this, context!!, view!!)
                .showProgress(showProgress))
    }


    /**
     * This is a nested class, not an inner one, so it reaches the view through the presenter
     * passed to it.
     */
    class ProtectSubscriber(
        private val id: Long,
        private val protect: Boolean,
        private val position: Int,
        private val presenter: EggCabinetPresenter,
        context: Context,
        view: EggCabinetView
    ) : ProgressSubcriber<Any?>(
        context,
        view
    ) {

        /**
         * The response body is ignored, and success is reported with the id, protect flag and
         * position taken from the request.
         */
        override fun onNext(any: Any?) {
            val bean = EggCabinetProtectBean()
            bean.id = id
            bean.protect = protect
            bean.position = position
            presenter.view?.onProtectSuccess(bean)
        }

        /**
         * The view gets the protect value that was attempted, which lets it tell a failed protect
         * from a failed unprotect.
         */
        override fun processException(e: BaseException?) {
            presenter.view?.showToProtectError(protect)
        }
    }


}
