package cc.topop.sellevan.bean.responsebean

data class OuCardResponse(
    var benefits: Benefits = Benefits(),
    var tips: String? = null
) {
    /** The card's state: whether the user holds it, its benefit list and the "see more" route. */
    data class Benefits(
        var is_vip: Boolean = false,
        var see_more: String = "",
        var desc: String? = null,
        var show_tips: Boolean = false,
        var benefits: MutableList<Benefit> = mutableListOf()
    )

    /** One benefit slot: its label and what the user got from it. */
    data class Benefit(
        var text: String? = null,
        var got: String? = null
    )
}
