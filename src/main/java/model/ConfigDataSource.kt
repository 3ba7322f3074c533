package model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.data.http.HttpCenter
import io.reactivex.Observable

/** The flea-market filter config (sort and filter bar). */
class ConfigDataSource {
    /** GET /v1/fleaMarket/filterConfig */
    fun getFilterConfig(): Observable<BaseBean<FilterConfig>> = HttpCenter.getApi().getBradeLiaFilterConfigRx()
}
