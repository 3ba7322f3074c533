/*
 * Binds BaseHeaderRecyEntity to Card items, passing cards and type to its constructor unchanged.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType
import cc.topop.sellevan.bean.responsebean.Card

class HeaderRecy2MenuEntity(cards: List<Card>, type: RecommendRecyType) :
    BaseHeaderRecyEntity<Card>(cards, type)
