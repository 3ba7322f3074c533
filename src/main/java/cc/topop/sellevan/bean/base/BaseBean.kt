/*
 * Wraps a server reply as a status code, message, typed payload, notices and receive items. Small
 * predicates read these fields, and getReceivesData rebuilds the receive list by lifting out
 * nested entries, which removes them from the held lists.
 */
package cc.topop.sellevan.bean.base

import com.google.gson.Gson

data class BaseBean<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null,
    var notice: BaseBeanNoData.NoticeBean? = null,
    var notices: List<BaseBeanNoData.NoticeBean>? = null,
    var receives: List<BaseBeanNoData.ReceiveBean>? = null
) {
    companion object {
        val SUCCESS = 1
    }

    fun getError(): String{
        return message ?: ""
    }

    fun hasReceives(): Boolean {
        return !receives.isNullOrEmpty()
    }

    fun isNoobReceives(): Boolean {
        return !notices.isNullOrEmpty()
    }

    fun isNotice(): Boolean {
        // True when notice is null as well as when its current_limit is null.
        return notice?.current_limit == null
    }

    // Items that carry their own sub-items are removed from their parent and appended as separate receives.
    fun getReceivesData(): ArrayList<BaseBeanNoData.ReceiveBean> {
        val array = ArrayList<BaseBeanNoData.ReceiveBean>()
        val items = ArrayList<BaseBeanNoData.ReceiveBean>()
        receives?.forEach {
            val subReceives = it.items
            subReceives?.let { subItems ->
                val iterator = subItems.iterator()
                while (iterator.hasNext()) {
                    val subItem = iterator.next()
                    if (subItem.items != null) {
                        // The Gson round trip makes a separate ReceiveBean before iterator.remove
                        // drops the original from its parent's list.
                        items.add(Gson().fromJson(Gson().toJson(subItem), BaseBeanNoData.ReceiveBean::class.java))
                        iterator.remove()
                    }
                }
            }
            array.add(it)
        }
        // Lifted entries come after every top-level receive, in the order they were met.
        array.addAll(items)
        return array
    }

    fun success(): Boolean {
        // Only a code equal to SUCCESS (1) counts as success.
        return code == SUCCESS
    }
}
