/*
 * Post card kinds keyed 1 to 7. build(7) gives Post_Card_Kind_DanMu, while 0, null or anything
 * above 7 gives null, so callers must handle a missing kind.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class PostCardKind(val kind: Int) {
    Post_Card_Kind_ShouJi(1),
    Post_Card_Kind_XiOu(2),
    Post_Card_Kind_ZhongCao(3),
    Post_Card_Kind_JiaoYi(4),
    Post_Card_Kind_JiaoHuan(5),
    Post_Card_Kind_JiShou(6),
    Post_Card_Kind_DanMu(7);

    companion object {
        fun build(kind: Int?): PostCardKind? {
            values().forEach {
                if (it.kind == kind) return it
            }
            return null
        }
    }
}
