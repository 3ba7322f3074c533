package cc.topop.sellevan.bean.responsebean.newres

data class AppConfigRes(
    var gachaPayList: ArrayList<PayItemBean> = arrayListOf()
)
