/*
 * Wraps a typed home-screen card whose layout type comes from its type, defaulting to 101.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeCard<T>(var type: HomeCardType? = null,
                       val detail: HomeCardDetail<T>? = null): MultiItemEntity {
    override fun getItemType(): Int {
        return type?.getLayoutItemType() ?: 101
    }
}
