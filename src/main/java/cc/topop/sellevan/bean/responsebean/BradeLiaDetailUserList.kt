/*
 * Holds the list of deal users, which is empty rather than null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaDetailUserList(
    var users: MutableList<BradeLiaDealUser> = mutableListOf()
)
