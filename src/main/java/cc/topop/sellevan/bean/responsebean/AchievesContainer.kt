/*
 * Wraps a list of Achieve records, which stays null until set.
 */
package cc.topop.sellevan.bean.responsebean

import androidx.annotation.Keep

@Keep
class AchievesContainer {
    var achieves: List<Achieve>? = null
}
