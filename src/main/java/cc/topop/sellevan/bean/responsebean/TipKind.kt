/*
 * Maps the integer codes 0, 1 and 2 to three tip kinds and back again.
 */
package cc.topop.sellevan.bean.responsebean

enum class TipKind(private  val  kind:Int) {
    Kind_Shake(0),
    Kind_Tip(1),
    Kind_Display(2)
    ;

    fun getKind():Int = kind

    companion object{
        /**
         * Scans the values in order and returns null for any code that matches no kind.
         */
        public  fun  build(kind:Int):TipKind?{
            values().forEach { tipKind->
                if (tipKind.getKind() == kind) {
                    return tipKind
                }
            }
            return null
        }
    }
}
