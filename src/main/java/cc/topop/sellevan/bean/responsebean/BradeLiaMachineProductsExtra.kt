package cc.topop.sellevan.bean.responsebean

/**
 * Favorite/sale state of flea-market products, looked up by product_id (NewBaseViewModel.getFleaMarkExtra).
 */
class BradeLiaMachineProductsExtra(
    var extra: MutableList<BradeLiaMachineProduct> = mutableListOf()
)
