/*
 * Flattens the lists of all machine groups into one list of multi-type items.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendMachineContainer(
    val machines: List<Machines>? = null
) {
  fun getAllMachineList():ArrayList<MultiItemEntity>{
    val  list = ArrayList<MultiItemEntity>()
    machines?.forEach {
      // Null lists add nothing.
      list.addAll(it.list ?: ArrayList())
    }
   return list
  }
}
