/*
 * Gives one page of achievements as an Observable of the wrapped answer, built by apiObservable.
 */
package cc.topop.sellevan.ui.mvp.achieve.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.AchievesContainer
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

class AchieveModel {
    fun getAchieves(page: Int): Observable<BaseBean<AchievesContainer>> = apiObservable { getAchieves(page) }
}
