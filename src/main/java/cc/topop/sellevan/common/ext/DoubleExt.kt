/*
 * Formats a Double to two decimal places, so 0.5 gives ".50"; zero gives "0".
 */
package cc.topop.sellevan.common.ext

import java.text.DecimalFormat

fun Double.splitLittleDotLastTwoStr():String{
    if(this==0.0)return "0"
    return DecimalFormat("#.00").format(this)
}
