package cc.topop.sellevan.ui.mine.exchange

/** The confirm of ExchangeDialogFragment: how many the user chose to exchange. */
interface SelectCompleteListener {
    fun onSelectComplete(count: Int)
}
