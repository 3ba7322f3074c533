package cc.topop.sellevan.common.ext

import android.content.Context
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * After a favourite request succeeded for the row at [position] of a list: the row's item takes
 * the favourite flag and a count one higher, and the row is redrawn. Rows of other kinds are left.
 */
fun favorite(adapter: BaseQuickAdapter<*, *>, context: Context?, position: Int) {
    when (val item = adapter.data.getOrNull(position)) {
        is LocalMachine -> item.favorite()
        is Machine -> item.favorite()
        is Box -> item.favorite()
        is BradeLiaMachineProduct -> item.favorite()
        else -> return
    }
    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
}

/** The same after an unfavourite: the flag is cleared and the count lowered. */
fun unFavorite(adapter: BaseQuickAdapter<*, *>, context: Context?, position: Int) {
    when (val item = adapter.data.getOrNull(position)) {
        is LocalMachine -> item.unFavorite()
        is Machine -> item.unFavorite()
        is Box -> item.unFavorite()
        is BradeLiaMachineProduct -> item.unFavorite()
        else -> return
    }
    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
}
