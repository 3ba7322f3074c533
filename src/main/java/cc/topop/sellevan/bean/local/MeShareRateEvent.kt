/*
 * Carries an integer wallet_bonus_rate, zero unless the sender gives one.
 */
package cc.topop.sellevan.bean.local

data class MeShareRateEvent(
    var wallet_bonus_rate: Int = 0
)
