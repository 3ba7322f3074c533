package cc.topop.sellevan.ui.home.adapter

import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import ui.home.menu.RecommendHeader2MenuProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import g6.a_2

class RecommendHeaderRecyAdapter(menuData: List<BaseHeaderRecyEntity<*>>) :
    MultipleItemRvAdapter<BaseHeaderRecyEntity<*>, BaseViewHolder>(menuData) {

    init {
        s()
    }

    /**
     * Registers one provider per header kind: banner, menu, second menu, theme and three-card
     * menu.
     */
    override fun u() {
        val providers = mutableListOf<a_2<out Any, BaseViewHolder>>()
        providers.add(RecommendHeaderBannerProvider())
        providers.add(RecommendHeaderMenuProvider())
        providers.add(RecommendHeader2MenuProvider())
        providers.add(RecommendHeaderThemeProvider())
        providers.add(RecommendHeader3MenuProvider())
        providers.forEach {
            b.b(it)
        }
    }

    override fun t(entity: BaseHeaderRecyEntity<*>?): Int {

        // The returned value should equal the c() of one provider registered in u(). A null entity
        // throws here.
        return entity!!.curType.type

    }

}
