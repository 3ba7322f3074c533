/*
 * Holds a nullable list of Raffle entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class Raffles(
    var raffles: MutableList<Raffle>? = null
)
