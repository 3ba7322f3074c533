package cc.topop.sellevan.ui.mine.eggguest.view

/** Told the wallet bonus rate of the user's share plan once the guest info has loaded. */
interface RateChangeListener {
    fun updateRate(rate: Int)
}
