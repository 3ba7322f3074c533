/*
 * Gives one page of illustrations of a given type as an Observable of the wrapped answer, built by
 * apiObservable.
 */
package cc.topop.sellevan.ui.mine.illustration.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.IllustrationResponseBean
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

class IllustrationModel {
    fun getIllustrations(type: Int, page: Int): Observable<BaseBean<IllustrationResponseBean>> =
        apiObservable { getIllustrations(type, page) }
}
