/*
 * Lists the kinds of pay screen, each with an integer code. build turns a code back into its
 * constant.
 */
package cc.topop.sellevan.common.utils.payconfig

enum class PayConfigType(val type: Int) {
    TYPE_DEPOSIT(0),
    TYPE_GACHA(1),
    TYPE_SHOP(2),
    TYPE_YIFAN(3),
    FLEA_MARKET(4),
    TYPE_POSTAGE(5),
    TYPE_NOOB_DEPOSIT(6);
    companion object{

        /**
         * Codes with no match fall back to deposit; for example, build(9) returns TYPE_DEPOSIT.
         */
        fun build(type:Int) :PayConfigType{
            PayConfigType.values().forEach {
                if(type == it.type)
                    return it
            }
            return TYPE_DEPOSIT
        }

    }
}
