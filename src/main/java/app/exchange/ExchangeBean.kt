/*
 * Holds an exchange item's gold, points, limits and redeem count, and picks which cap applies: the
 * purchase limit when it is set, otherwise the remaining count.
 */
package app.exchange

data class ExchangeBean (
    val gold: Int = 0,  //金币
    val points: Int = 0,  //学分
    val purchase_limit: Int = 0, //限购值
    val residue: Int, //剩余值
    val redeemCount: Int, //兑换里数
    val luck: Int = 0 //运
) {
    /**
     * A purchase_limit of 0 means no limit is set. For example, purchase_limit 5 with residue 20
     * returns 5, and purchase_limit 0 with residue 20 returns 20.
     */
    fun getActiveLimit(): Int {
        return if (hasPurchaseLimit()) {
            purchase_limit
        } else {
            residue
        }
    }

    fun hasPurchaseLimit(): Boolean {
        return purchase_limit != 0
    }

    override fun toString(): String {
        return "ExchangeBean(gold=$gold, points=$points, purchase_limit=$purchase_limit, residue=$residue, redeemCount=$redeemCount, luck=$luck)"
    }
}
