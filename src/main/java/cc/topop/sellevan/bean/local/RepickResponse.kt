/*
 * Pairs optional RepickInfo with a required list of EggCabinetResponseBean.ProductsBean cabinets.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean

data class RepickResponse(val re_pick: RepickInfo? = null,
                          val cabinets : List<EggCabinetResponseBean.ProductsBean>)
