/*
 * BLOCK_TITLE list item holding a heading's title, type, image, target URI and "show more" text,
 * all optional.
 */
package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BlockTitle(
    val title: String? = null,
    val type: String? = null,
    val image: String? = null,
    val target_uri: String? = null,
    val showMoreText: String? = null
) : MultiItemEntity {

    override fun getItemType(): Int = RecommendType.BLOCK_TITLE
}
