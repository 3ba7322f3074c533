package cc.topop.sellevan.ui.mine.myinfo.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.VipCardResponse
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The user's own info and member cards. */
class MineModel {

    /** GET /v1/me/info */
    fun getUserInfo(): Observable<BaseBean<User>> = apiObservable { getMyInfo() }

    /** GET /v1/me/vip/cards */
    fun getVipCards(): Observable<BaseBean<VipCardResponse>> = apiObservable { getMyVipCards() }
}
