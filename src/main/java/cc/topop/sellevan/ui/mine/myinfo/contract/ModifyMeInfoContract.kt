package cc.topop.sellevan.ui.mine.myinfo.contract

import cc.topop.sellevan.bean.requestbean.ModifyMeInfoRequest

/** Publishing the profile introduction; the screen hears back through UpdateResultView. */
interface ModifyMeInfoPresenter {

    fun modifyMeInfo(request: ModifyMeInfoRequest)
}
