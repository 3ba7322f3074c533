package cc.topop.sellevan.common.immersion

/**
 * A fragment that sets up its own immersion (status bar) styling. ImmersionProxy calls
 * initImmersionBar when the fragment becomes visible and isImmersionBarEnabled answers true.
 */
interface ImmersionOwner {

    fun initImmersionBar()

    fun isImmersionBarEnabled(): Boolean
}
