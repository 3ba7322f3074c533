/*
 * A product, by default one built with favorite set to 0, plus share data.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaDetailInfo(
    var product: BradeLiaMachineProduct = BradeLiaMachineProduct(favorite = 0),
    var share_data: ShareData? = null
)
