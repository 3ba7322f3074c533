package cc.topop.sellevan.bean.responsebean

class ExchangeProduct2
