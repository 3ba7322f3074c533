package cc.topop.sellevan.ui.machinebuy.view

/** Told when a purchase started from a machine buy dialog has completed. */
interface MachineBuyCompleteListener {
    fun onBuyComplete()
}
