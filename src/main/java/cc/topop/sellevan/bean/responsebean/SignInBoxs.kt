/*
 * Holds a nullable list of SignBox entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class SignInBoxs(
    var boxs: MutableList<SignBox>? = null
)
