package cc.topop.sellevan.bean.responsebean

/** One entry of the "more exchange" list; its product is in data. */
class ExchangeProduct2 {
    lateinit var data: ExchangeProductData<*>
}
