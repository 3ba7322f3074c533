/*
 * A product with a title, an image and free_shipping_quantity; it implements Serializable.
 */
package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

data class PointsStoreProductItem(
    var free_shipping_quantity: Int = 0,
    var image: String? = null,
    var title: String? = null
) : Serializable
{
    // A body property, so equals, hashCode and copy leave it out.
    var description: String? = null
}
