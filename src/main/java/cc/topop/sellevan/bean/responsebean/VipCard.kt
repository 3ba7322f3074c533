/*
 * Card entrance data: a target_uri, an isVip flag, a VipCardStatus and an entrance image; it is
 * Serializable because User embeds it.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.VipCardStatus

data class VipCard(
    var target_uri: String? = null,
    var isVip: Boolean = false,
    var status: VipCardStatus? = null,
    var card_entrance_image: String? = null
) : java.io.Serializable
