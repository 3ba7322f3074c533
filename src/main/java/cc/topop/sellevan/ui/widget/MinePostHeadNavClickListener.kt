/*
 * Callbacks for reporting taps on following, fans, the follow button and clicks tagged with a
 * ShowType.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.bean.responsebean.PostUser

interface MinePostHeadNavClickListener {
    fun onFollowingClick(user: PostUser?)
    fun onFansClick(user: PostUser?)
    fun onFollowingButtonClick(originFollow: Boolean?, userid:Long?)
    fun onClick(type: ShowType)
}
