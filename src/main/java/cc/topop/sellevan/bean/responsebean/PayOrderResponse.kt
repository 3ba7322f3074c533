/*
 * An empty class: it declares no properties and no methods.
 */
package cc.topop.sellevan.bean.responsebean

class PayOrderResponse
