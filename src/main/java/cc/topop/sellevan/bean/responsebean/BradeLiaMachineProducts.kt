package cc.topop.sellevan.bean.responsebean

data class BradeLiaMachineProducts(
    var products: MutableList<Product>? = null,
    var machines: MutableList<Machines>? = null
)
