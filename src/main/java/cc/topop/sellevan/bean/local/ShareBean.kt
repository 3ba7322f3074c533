/*
 * Share content: image URL, jump URL, mini path, text and title, plus one boolean flag.
 */
package cc.topop.sellevan.bean.local

data class ShareBean(
    var mImageUrl: String? = null,
    var mJumpUrl: String? = null,
    var mMiniPath: String? = null,
    var mShareText: String? = null,
    var mShareTitle: String? = null,
    var isJustShowWechatSahare: Boolean = false
)
