/*
 * Holds a list of levels, each with its level number, exp value and prizes.
 */
package cc.topop.sellevan.bean.responsebean

data class ExperenceResponseBean(
    var levels: MutableList<LevelsBean>? = null
) {
    data class LevelsBean(
        var level: Int = 0,
        var exp: Int = 0,
        var prizes: MutableList<Prize>? = null
    )
}
