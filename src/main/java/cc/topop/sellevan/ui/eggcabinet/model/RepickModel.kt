/*
 * Each method wraps one repick request in apiObservable and returns it; paging is left to the
 * callers.
 */
package cc.topop.sellevan.ui.eggcabinet.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickRecordResponse
import cc.topop.sellevan.bean.local.RepickRequestBody
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/**
 * The repick-card (重抽卡) requests: the four calls the screens need.
 */
class RepickModel {
    fun getRepickConfig(): Observable<BaseBean<RepickConfigResponse>> = apiObservable { getRepickConfig() }

    /**
     * The page is passed through unchanged, so the caller sets its base and does the incrementing.
     */
    fun getRepickCabinets(page: Int): Observable<BaseBean<RepickResponse>> = apiObservable { getRepickCabinets(page) }

    /**
     * Pages the same way as getRepickCabinets.
     */
    fun getRepickRecords(page: Int): Observable<BaseBean<RepickRecordResponse>> = apiObservable { getRepickRecords(page) }

    /**
     * The answer is a play result: the redraw made with the card.
     */
    fun useRepick(body: RepickRequestBody): Observable<BaseBean<PlayEggResponseBean>> = apiObservable { useRepick(body) }
}
