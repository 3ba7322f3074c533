package cc.topop.sellevan.bean.base

/** The response envelope of a list call: the data is a list of T. */
data class BaseBeanList<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: List<T>? = null,
    var notices: List<BaseBeanNoData.NoticeBean>? = null,
    var receives: List<BaseBeanNoData.ReceiveBean>? = null
) {
    fun success(): Boolean = code == BaseBean.SUCCESS
}
