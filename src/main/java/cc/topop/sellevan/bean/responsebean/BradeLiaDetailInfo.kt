package cc.topop.sellevan.bean.responsebean

data class BradeLiaDetailInfo(
    var product: BradeLiaMachineProduct? = null
)
