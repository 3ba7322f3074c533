package cc.topop.sellevan.ui.eggcabinet.view.adapter

import cc.topop.sellevan.bean.local.ItemTypes
import cc.topop.sellevan.bean.responsebean.Machine
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A photo row of the recommend list: its place among the photos, its image and its title. */
class ImageItem(private val index: Int, private val imageUrl: String?, val title: String?) : MultiItemEntity {
    fun index(): Int = index

    fun imageUrl(): String? = imageUrl

    override fun getItemType(): Int = ItemTypes.photoType()
}

/** The description row of the recommend list: the machine's description and its postage line. */
class PostageTextItem(private val machine: Machine?) : MultiItemEntity {
    fun machine(): Machine? = machine

    override fun getItemType(): Int = ItemTypes.descType()
}
