package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Empty-state row; title may be null, unlike BradeLiaTitle.
 */
data class BradeLiaTitleEmpty(val title: String? = null): MultiItemEntity {
    override fun getItemType(): Int =
        BradeLiaProductType.typeEmpty
}
