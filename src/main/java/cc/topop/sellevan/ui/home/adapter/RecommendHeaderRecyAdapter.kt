/*
 * Drives the recommend header list as a multi-type adapter that hands each BaseHeaderRecyEntity to
 * the provider whose viewType() matches the entity's curType.type.
 */
package cc.topop.sellevan.ui.home.adapter

import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import ui.home.menu.RecommendHeader2MenuProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

class RecommendHeaderRecyAdapter(menuData: List<BaseHeaderRecyEntity<*>>) :
    MultipleItemRvAdapter<BaseHeaderRecyEntity<*>, BaseViewHolder>(menuData) {

    init {
        // This runs the library's setup, which calls registerItemProvider, so it has to happen in
        // init for providers to exist before any row is bound.
        finishInitialize()
    }

    override fun registerItemProvider() {
        // There are five providers, and each must report a distinct viewType for getViewType to
        // select it.
        val providers = mutableListOf<BaseItemProvider<out Any, BaseViewHolder>>()
        providers.add(RecommendHeaderBannerProvider())
        providers.add(RecommendHeaderMenuProvider())
        providers.add(RecommendHeader2MenuProvider())
        providers.add(RecommendHeaderThemeProvider())
        providers.add(RecommendHeader3MenuProvider())
        providers.forEach {
            mProviderDelegate.registerProvider(it)
        }
    }

    override fun getViewType(entity: BaseHeaderRecyEntity<*>?): Int {

        // The returned value should equal the viewType() of one provider registered in registerItemProvider(). A null entity
        // throws here.
        return entity!!.curType.type

    }

}
