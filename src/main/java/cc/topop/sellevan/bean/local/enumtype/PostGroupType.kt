/*
 * Post groups keyed 0 to 2, with no lookup method.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class PostGroupType(val value: Int) {
    POST_DEFAULT(0),
    POST_LUCK(1),
    POST_TRADE(2);
}
