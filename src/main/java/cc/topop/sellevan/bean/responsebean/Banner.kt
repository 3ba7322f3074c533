/*
 * Adapts a banner entry for the multi-item list: it always reports the BANNER item type, and
 * reading url returns the image field while writes go to the superclass url.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.BizerBannerBean
import cc.topop.sellevan.bean.local.RecommendType
import com.chad.library.adapter.base.entity.MultiItemEntity

class Banner : BizerBannerBean, MultiItemEntity  {

    var id: Any? = null
    var type: String? = null
    var state: Any? = null
    var isTopicList: Boolean = false


    constructor() : super("", "") {
        this.url = ""
        this.target_uri = ""
    }

    /**
     * Builds an image banner with a title; target_uri starts empty and url will read back this
     * image.
     */
    constructor(image: String, title: String?, color: String?) : super("", title) {
        this.image = image
        this.target_uri = ""
        this.color = color
    }

    var image: String = "";
    var color: String? = null
    var target_uri: String = ""
    var showTitle: String? = null

    override var url: String?
        get() = image
        set(value) { super.url = value }

    override fun getItemType(): Int {
        return RecommendType.BANNER
    }


}
