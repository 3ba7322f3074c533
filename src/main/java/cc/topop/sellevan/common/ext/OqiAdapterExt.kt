/*
 * Adapter extensions that favorite or unfavorite the list item at a position and refresh its row.
 * Each one reads the item from the adapter's data, so the position must be a valid index into
 * data. Each returns early on a null item, and all but bradeLiaFavorite also return on a null
 * context. When the item has the expected type, it applies the matching entity extension from
 * EntityExt, redraws that row and shows a success toast. Items of any other type are left
 * unchanged, with no refresh and no toast.
 */
package cc.topop.sellevan.common.ext

import android.content.Context

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description BaseQuickAdapter 扩展方法
 */

/**
 * @description 列表文件收藏
 */
inline fun <T : MultiItemEntity,
        V : BaseViewHolder> BaseQuickAdapter<T, V>.favorite(
    context: Context?, position: Int
) {
    // Only Machine and LocalMachine items are handled here. Any other item type is ignored
    // silently.
    context ?: return
    (data[position] ?: return).let { dto ->
        if (dto is Machine || dto is LocalMachine) {
            // The combined type check does not smart-cast, so LocalMachine is tested again and
            // every other item is cast to Machine.
            if (dto is LocalMachine) dto.favorite() else (dto as Machine).favorite()
            // Adapter rows include header views, so the data index is shifted by
            // headerLayoutCount. For example, item 0 with one header refreshes row 1.
            notifyItemChanged(position + headerLayoutCount)
            ToastUtils.show(context, context.getString(R.string.collection_success))
            // Logs the whole data list after the change.
            TLog.d("TAG", "data = $data")
        }
    }
}

/**
 * @description 列表文件收藏
 */
fun <T : MultiItemEntity,
        V : BaseViewHolder> BaseQuickAdapter<T, V>.bradeLiaFavorite(
    context: Context, position: Int
) {
    (data[position] ?: return).let { dto ->
        if (dto is BradeLiaMachineProduct) {
            // This call does not check for a null item count the way the Box and LocalMachine
            // versions do.
            dto.favorite()
            notifyItemChanged(position + headerLayoutCount)
            ToastUtils.show(context, context.getString(R.string.collection_success))
        }
    }
}

/**
 * @description 取消收藏
 */
inline fun <T : MultiItemEntity,
        V : BaseViewHolder> BaseQuickAdapter<T, V>.unFavorite(
    context: Context?, position: Int
) {
    // Without a context no toast can be shown, so the item is left unchanged.
    if (context == null) return
    (data[position] ?: return).let { dto ->
        if (dto is Machine || dto is LocalMachine) {
            if (dto is LocalMachine) dto.unFavorite() else (dto as Machine).unFavorite()
            notifyItemChanged(position + headerLayoutCount)
            ToastUtils.show(context, context.getString(R.string.cancel_collection_success))
        }
    }
}

/**
 * @description 取消收藏跳蚤市场
 */
fun <T : MultiItemEntity,
        V : BaseViewHolder> BaseQuickAdapter<T, V>.unBradeLiaFavorite(
    context: Context?, position: Int
) {
    // A null context stops the call before the item is changed.
    context ?: return
    (data[position] ?: return).let { dto ->
        if (dto is BradeLiaMachineProduct) {
            dto.unFavorite()
            notifyItemChanged(position + headerLayoutCount)
            ToastUtils.show(context, context.getString(R.string.cancel_collection_success))
        }
    }
}

/**
 * @description 取消收藏
 */
inline fun <T : MultiItemEntity,
        V : BaseViewHolder> BaseQuickAdapter<T, V>.unYiFanFavorite(
    context: Context?, position: Int
) {
    context ?: return
    (data[position] ?: return).let { dto ->
        if (dto is Box) {
            // Box.unFavorite keeps the count at zero or above.
            dto.unFavorite()
            notifyItemChanged(position + headerLayoutCount)
            ToastUtils.show(context, context.getString(R.string.cancel_collection_success))
        }
    }
}

/**
 * @description 列表文件收藏
 */
inline fun <T : MultiItemEntity,
        V : BaseViewHolder> BaseQuickAdapter<T, V>.yifanFavorite(
    context: Context?, position: Int
) {
    // Box items are the only type that this function favorites.
    context ?: return
    (data[position] ?: return).let { dto ->
        if (dto is Box) {
            dto.favorite()
            notifyItemChanged(position + headerLayoutCount)
            ToastUtils.show(context, context.getString(R.string.collection_success))
        }
    }
}
