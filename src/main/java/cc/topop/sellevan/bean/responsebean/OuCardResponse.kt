package cc.topop.sellevan.bean.responsebean

data class OuCardResponse(
    var benefits: Benefits = Benefits(),
    var tips: String? = null
) {
    /** The card state: VIP or not, the benefits page, the expiry text, the red dot and the benefit list. */
    data class Benefits(
        var is_vip: Boolean = false,
        var see_more: String = "",
        var desc: String? = null,
        var show_tips: Boolean = false,
        var benefits: MutableList<Benefit> = mutableListOf()
    )

    /** One benefit line: its label and how much of it the user has got. */
    data class Benefit(
        var text: String? = null,
        var got: String? = null
    )
}
