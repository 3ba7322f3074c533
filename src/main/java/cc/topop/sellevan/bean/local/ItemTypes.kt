/*
 * Exposes six private type numbers, 1 to 6, only through getter functions, so callers never touch
 * the constants.
 */
package cc.topop.sellevan.bean.local

/** Item types of the recommend-machine list: head, machine, description, photos, comments, foot. */
object ItemTypes {
    private const val TYPE_HEAD = 1
    private const val TYPE_MACHINE = 2
    private const val TYPE_DESC = 3
    private const val TYPE_PHOTO = 4
    private const val TYPE_COMMENT = 5
    private const val TYPE_FOOT = 6

    fun headType(): Int = TYPE_HEAD
    fun machineType(): Int = TYPE_MACHINE
    fun descType(): Int = TYPE_DESC
    fun photoType(): Int = TYPE_PHOTO
    fun commentType(): Int = TYPE_COMMENT
    fun footType(): Int = TYPE_FOOT

    /**
     * These getters return the same numbers as the outer ones: machineHead is 1,
     * typeMachineComment is 5 and machineFoot is 6, matching headType, commentType and footType.
     */
    object CommentType {
        fun machineHead(): Int = TYPE_HEAD
        fun typeMachineComment(): Int = TYPE_COMMENT
        fun machineFoot(): Int = TYPE_FOOT
    }
}
