/*
 * Holds one rule's progress, keyed by rule_id: current, target, finished.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeRuleProgress(
    var finished: Boolean = false,
    var target: Int? = null,
    var current: Int? = null,
    var rule_id: Long = 0L
)
