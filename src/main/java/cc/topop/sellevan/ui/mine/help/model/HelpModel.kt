/*
 * Supplies the help list as an Observable of the wrapped API answer, built by apiObservable around
 * getHelps.
 */
package cc.topop.sellevan.ui.mine.help.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.Help
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

class HelpModel {
    fun getHelps(): Observable<BaseBean<List<Help>>> = apiObservable { getHelps() }
}
