/*
 * Three display kinds, Collcet, Post and Total, carrying no data of their own.
 */
package cc.topop.sellevan.ui.widget

enum class ShowType {
    Collcet, Post, Total
}
