/*
 * Binds BaseHeaderRecyEntity to Banner items used as buttons, forwarding the list and the
 * RecommendRecyType unchanged.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType
import cc.topop.sellevan.bean.responsebean.Banner

class HeaderRecyMenuEntity(buttons: List<Banner>, type: RecommendRecyType) :
    BaseHeaderRecyEntity<Banner>(buttons, type)
