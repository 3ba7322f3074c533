/*
 * The help screen shows a list of Help items its presenter loads.
 */
package cc.topop.sellevan.ui.mine.help.contract

import cc.topop.sellevan.bean.responsebean.Help

interface HelpView {

    fun showHelps(helps: List<Help>)
}

interface HelpPresenter {

    fun loadHelps()
}
