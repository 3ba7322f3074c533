package cc.topop.sellevan.bean.responsebean

/** A collect prize's product as the exchange detail lists it: the [Product] (whether the user owns it, its picture, id, name, stock). */
typealias ExchangeDetailProduct = Product
