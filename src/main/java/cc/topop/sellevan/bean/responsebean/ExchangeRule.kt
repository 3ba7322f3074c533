/*
 * Holds a rule's id, link, type and compare text.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeRule(
    var id: Long = 0L,
    var link: String? = null,
    var type: ExchangeRuleType? = null,
    var compare: String? = null
)
