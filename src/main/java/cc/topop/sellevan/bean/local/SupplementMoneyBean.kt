/*
 * Wraps one mutable CabinetDetailProduct reference, with no other logic.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct

class SupplementMoneyBean(var mCabinetDetail:CabinetDetailProduct) {
}
