package cc.topop.sellevan.ui.mine.myinfo.contract

import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.VipCardResponse
import cc.topop.sellevan.ui.base.view.BaseView

/** A page that shows the user's own info (the new-user pages); the answers have empty defaults. */
interface MineView : BaseView {

    fun onUserLoaded(user: User) {}

    /** The user's welfare and member cards. */
    fun showVipCard2(vipCardResponse: VipCardResponse) {}
}
