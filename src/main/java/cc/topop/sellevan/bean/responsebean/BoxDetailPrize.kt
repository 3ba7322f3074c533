/*
 * Holds a prize image and a prize name, both nullable and mutable.
 */
package cc.topop.sellevan.bean.responsebean

class BoxDetailPrize {
    var prize_image: String? = null
    var prize_name: String? = null
}
