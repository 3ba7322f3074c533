/*
 * Closes the given RedeemActivity when invoked as a no-argument callback.
 */
package cc.topop.sellevan.ui.mine.redeem

class FinishActivityAction(private val activity:RedeemActivity):()->Unit{
    override fun invoke() {
        activity.finish()
    }

}
