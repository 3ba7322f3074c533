/*
 * A plain holder for a title, an image and an amount; because it is not a data class, equality is
 * by identity.
 */
package cc.topop.sellevan.bean.responsebean

class Prize {
    var title: String? = null
    var image: String? = null
    var amount: Int = 0
}
