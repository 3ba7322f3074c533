package cc.topop.sellevan.bean.responsebean.newres

import cc.topop.sellevan.bean.local.PayItemBean

data class AppConfigRes(
    var gachaPayList: ArrayList<PayItemBean> = arrayListOf()
)
