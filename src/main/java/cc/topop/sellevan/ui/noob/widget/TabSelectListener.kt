package cc.topop.sellevan.ui.noob.widget

/** Told by NoobTabLayout which tab of the noob zone was selected. */
interface TabSelectListener {
    fun onTabSelected(index: Int, tab: TabType)
}
