/*
 * Holds one machine's id, price, title and head string, plus an optional MysticalProduct.
 */
package cc.topop.sellevan.bean.responsebean

data class MysticalMachine(
    var id: Long = 0L,
    var product: MysticalProduct? = null,
    var head: String? = null,
    var price: Long = 0L,
    var title: String? = null
)
