package cc.topop.sellevan.bean.responsebean

class NoobCouponImgRes(var rewards: Rewards = Rewards()) {
    /** The new-user prize images (before / after login) and where a tap leads. */
    class Rewards(var before_img: String? = null, var after_img: String? = null, var target_uri: String? = null)
}
