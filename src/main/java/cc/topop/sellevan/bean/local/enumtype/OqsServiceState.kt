package cc.topop.sellevan.bean.local.enumtype

enum class OqsServiceState(val pos:Int) {

    TYPE_OFFLINE(0),
    TYPE_STAGE(1),
    TYPE_ONLINE(2),
    None(-1);
    companion object {
        // Returns the state whose pos matches, or None when nothing matches
        fun buildType(integer: Int?): OqsServiceState {
            // A null input never matches, so it falls through to None, as does any unknown pos.
            OqsServiceState.values().forEach {
                if (integer != null && integer == it.pos)
                    return it
            }
            return None
        }
    }
}
