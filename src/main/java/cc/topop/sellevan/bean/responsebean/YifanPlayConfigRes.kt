package cc.topop.sellevan.bean.responsebean

class YifanPlayConfigRes {
    /** False for a user who has never topped up (the newcomer first-deposit prompt). */
    var has_deposit: Boolean = false
    var float_icons: MutableList<FloatIcon> = mutableListOf()
}
