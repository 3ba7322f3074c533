package cc.topop.sellevan.ui.mine.bindphonenumber.contract

import cc.topop.sellevan.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/** The bind-phone screen: told when the number was linked (or changed). */
interface BindPhoneNumView : BaseView {

    fun onBindSuccess(response: BindPhoneNumReponseBean)

    fun onChangePhoneNumSuccess(response: BindPhoneNumReponseBean)
}
