/*
 * Sends the profile introduction by updateIntroduction through apiNoDataObservable, giving an
 * Observable of an answer that carries no data.
 */
package cc.topop.sellevan.ui.mine.myinfo.model

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.ModifyMeInfoRequest
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import io.reactivex.Observable

class ModifyMeInfoModel {
    fun modifyMeInfo(request: ModifyMeInfoRequest): Observable<BaseBeanNoData> =
        apiNoDataObservable { updateIntroduction(request) }
}
