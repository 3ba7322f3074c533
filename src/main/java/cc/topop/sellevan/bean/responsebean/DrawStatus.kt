package cc.topop.sellevan.bean.responsebean

enum class DrawStatus(val status: Int) {
    STATUS_NOT_RECEIVED(0),
    STATUS_ALREADY_RECEIVED(1);

    companion object {
        fun build(status: Int?): DrawStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
