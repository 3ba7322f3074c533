package cc.topop.sellevan.bean.local.enumtype

enum class BoxStatusType(val status: Int) {
    S_ON_SALE(1),
    S_END(2);

    companion object {
        fun build(status: Int?): BoxStatusType? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
