/*
 * Pairs each poster display mode with the integer code it carries.
 */
package cc.topop.sellevan.ui.bradelia.view

enum class PosterShowType(val type :Int){

    TYPE_SELL_SUCCESS(1),
    TYPE_CREATE_POSTER(2)
}
