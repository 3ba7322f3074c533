package cc.topop.sellevan.bean.responsebean

enum class TipKind(private  val  kind:Int) {
    Kind_Shake(0),
    Kind_Tip(1),
    Kind_Display(2)
    ;

    fun getKind():Int = kind

    companion object{
        /**
         * Linear search over values(); an unknown kind yields null instead of throwing.
         */
        public  fun  build(k:Int):TipKind?{
            values().forEach { i->
                if (i.getKind() == k) {
                    return i
                }
            }
            return null
        }
    }
}
