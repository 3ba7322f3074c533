/*
 * Binds each tag entry from the sort data response to an item_sort row, showing the tag's image
 * with rounded corners and its title as text.
 */
package cc.topop.sellevan.ui.sort.view.adapter

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *@description : 分类适配器
 */
class SortAdapter : BaseQuickAdapter<GetSortDataResponseBean.TagsEntity, BaseViewHolder>(R.layout.item_sort) {

    /**
     * Both views are set on every bind, so a recycled holder never keeps an earlier tag's image or
     * title.
     */
    override fun convert(helper: BaseViewHolder, bean: GetSortDataResponseBean.TagsEntity) {
        LoadImageUtils.loadRoundImage(helper.getView(R.id.iv_content), bean.image)
        helper.setText(R.id.tv_content, bean.title)
    }
}
