/*
 * Wraps a nullable list of rule progress entries.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeRuleProgresses(
    var rule_progresses: MutableList<ExchangeRuleProgress>? = null
)
