/*
 * Open base class that pairs a typed item list with its RecommendRecyType.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType

open class BaseHeaderRecyEntity<T>(
    val listData: List<T>,
    val curType: RecommendRecyType
)
