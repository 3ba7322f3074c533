/*
 * Four outcome kinds with no backing value, compared by identity.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class RefreshType {
    BradeLiaSellSuccess,
    BradeLiaModifySuccess,
    BradeLiaSwapSuccess,
    BradeLiaSwapModifySuccess
}
