/*
 * Bundles a recommendation response and a local machine list.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.base.IObsured

open class RecommendCombineResponseBean(
    // 推荐的盲盒
    val recommendResponseBean: RecommendResponse,
    val mLocalMachineList: LocalMachineList,
) : IObsured {

  /**
   * Equal only to the same instance.
   */
  override fun equals(other: Any?): Boolean {
    return this === other
  }

}
