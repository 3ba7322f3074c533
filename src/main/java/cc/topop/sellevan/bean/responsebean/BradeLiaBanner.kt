/*
 * Holds a nullable, mutable list of banners.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaBanner(
    var banners: MutableList<Banner>? = null
)
