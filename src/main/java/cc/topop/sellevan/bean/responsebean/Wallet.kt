/*
 * One wallet log line: its title, image, action, type, amount and create_at.
 */
package cc.topop.sellevan.bean.responsebean

data class Wallet(
    var action: String? = null,
    var amount: Long = 0L,
    var create_at: Long = 0L,
    var image: String? = null,
    var title: String? = null,
    var type: Int = 0
)
