/*
 * Holds one deserialized home-header payload and turns it into an ordered list of header section
 * entities for a recycler. getHeaderRecyData appends a banner section, a menu section, one merged
 * card section, a theme section and a third-width section, in that order. Each section is added
 * only when its source list is non-empty. Building the merged section overwrites each source
 * card's desc, so it changes the cards held by this response.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import cc.topop.sellevan.bean.local.HeaderRecy2MenuEntity
import cc.topop.sellevan.bean.local.HeaderRecyBannerEntity
import cc.topop.sellevan.bean.local.HeaderRecyMenuEntity
import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType

class YiFanHeadResponse {

    var buttons: List<Banner>? = null

    var tags: List<OuQiTag>? = null

    var banners: List<Banner>? = null

    var yifan_records: List<YiFanRecord>? = null

    var half_cards: List<Card> = arrayListOf()

    var gundam_cards: List<Card> = arrayListOf()

    var digit_cards: List<Card> = arrayListOf()

    var mini_cards: List<Card> = arrayListOf()

    var selected_cards: List<Card> = arrayListOf()

    var one_third_cards: List<Card> = arrayListOf()

    var ad_left: Banner? = null

    var ad_right: Banner? = null

    val float_icon:FloatIcon? = null

    // Builds the header sections; the card lists may still be null after deserialization
    fun getHeaderRecyData(): ArrayList<BaseHeaderRecyEntity<*>> {
        val data: ArrayList<BaseHeaderRecyEntity<*>> = arrayListOf()
        if(!banners.isNullOrEmpty()) {
            // The !! relies on the isNullOrEmpty check just above, since a var may not be
            // smart-cast.
            data.add(HeaderRecyBannerEntity(banners!!, RecommendRecyType.RECYCLE_BANNER))
        }
        if (!buttons.isNullOrEmpty()){
            data.add(HeaderRecyMenuEntity(buttons!!, RecommendRecyType.RECYCLE_MENU))
        }
        // Collects gundam, digit and mini cards in that order; for example, 2 gundam and 1 mini
        // card give 3 entries tagged big, big, mini.
        val combinedCards : ArrayList<Card> = ArrayList()
        if(!gundam_cards.isNullOrEmpty()) {
            for(card in gundam_cards){
                // Sets desc on the response's own Card object as a size tag, so a repeated call
                // sets the same tag again.
                card.desc = "big"
                combinedCards.add(card)
            }
        }
        if(!digit_cards.isNullOrEmpty()){
            for(card in digit_cards){
                card.desc = "med"
                combinedCards.add(card)
            }
        }
        if(!mini_cards.isNullOrEmpty()){
            for(card in mini_cards){
                card.desc = "mini"
                combinedCards.add(card)
            }
        }
        // If all three lists are empty, no RECYCLE_2MENU section is added.
        if(combinedCards.isNotEmpty()){
            data.add(HeaderRecy2MenuEntity(combinedCards, RecommendRecyType.RECYCLE_2MENU))
        }

        if (!selected_cards.isNullOrEmpty()){
            // Selected cards go in unchanged, with no desc tag set.
            data.add(HeaderRecy2MenuEntity(selected_cards, RecommendRecyType.RECYCLE_THEME))
        }

        if (!one_third_cards.isNullOrEmpty()){
            data.add(HeaderRecy2MenuEntity(one_third_cards, RecommendRecyType.RECYCLE_3MENU))
        }
        // Returns an empty list when every source list is empty or null.
        return data
    }
}
