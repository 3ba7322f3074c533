/*
 * Product data keyed to a machine by machine_id, with a number and an optional image list.
 */
package cc.topop.sellevan.bean.responsebean

data class MysticalProduct(
    var machine_id: Long = 0L,
    var number: Int = 0,
    var images: List<String>? = null
)
