/*
 * Sorts a coupon response into usable and unusable lists for three purchase contexts (machine,
 * gacha and yifan), with two helpers that drop or keep exclusive coupons. Each partition method
 * walks the coupons once and switches on the coupon type. It then checks either the condition's
 * allowCommon flag or an exclusive-resource match, then the effect-time window, then the price
 * threshold. Along the way it writes enable and description onto each coupon in place before
 * putting it in one of three lists. Because the coupons themselves are mutated, running two
 * partitions over the same response leaves the flags and messages from the later call.
 */
package app.coupon.wrapper

import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean

/**
 * Holds no fields, so every method works only from its arguments and the coupon objects they
 * contain.
 */
class CouponWrapper {
    /**
     * Gives null when the response or its coupons list is null; otherwise a new list in the
     * original order, without the COUPON_EXCLUSIVE and COUPON_LIMIT coupons, whose enable and
     * description are left untouched.
     */
    fun excludeExclusiveAndLimit(couponResponseBean: CouponResponseBean?): MutableList<CouponResponseBean.CouponsBean>? {
        return couponResponseBean?.coupons?.mapNotNull {
            if (it.type ==CouponType.COUPON_EXCLUSIVE || it.type ==CouponType.COUPON_LIMIT){
                null
            }else{
                it
            }
        }?.toMutableList()
    }
    // Returns the usable coupons (exclusive ones first, each group sorted by deduct, highest first) and the unusable ones.
    fun partitionMachineCoupons(couponResponseBean: CouponResponseBean?,couponCondition: CouponCondition): Pair<MutableList<CouponResponseBean.CouponsBean>,MutableList<CouponResponseBean.CouponsBean>> {
        // Three buckets: rejected coupons, accepted exclusive coupons (the priority group) and
        // accepted common-type coupons; only the last two are sorted and merged into the first
        // element of the result.
        val disableMachineCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()
        val enableMachinesPriorityCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()
        val enableMachinesCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()
        // A null response or null coupons list skips the loop, so both returned lists are empty.
        couponResponseBean?.coupons?.forEach {
            when(it.type){
                // These types count as common coupons for a machine purchase, and all of them
                // depend on the condition's allowCommon flag.
                CouponType.COUPON_REDUCED,CouponType.COUPON_DEDUCT_V2_ALL,CouponType.COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY,CouponType.COUPON_MACHINE,CouponType.COUPON_MACHINE_COMMON ->{
                    // Only an explicit true passes; a null allowCommon is treated like false and
                    // the coupon is rejected with the not-applicable message.
                    if (couponCondition.allowCommon == true){
                        // A coupon passes the time check if it is not an effect-time type, or if
                        // its effect time has already started; otherwise it is rejected.
                        if(!it.isEffectTimeType() || it.isEffectTimeStart()){
                            // The threshold is inclusive and a null price counts as 0. Example:
                            // condition 100 with price 100 is enabled, with price 80 it is
                            // rejected with the threshold message, and with no price only coupons
                            // whose condition is at most 0 pass.
                            if (it.condition <= (couponCondition.price ?: 0)){
                                it.enable = true
                                enableMachinesCoupons.add(it)
                            }else{
                                it.description = "未达到可使用额度哦！"
                                it.enable = false
                                disableMachineCoupons.add(it)
                            }
                        }else{
                            it.description = "该商品不可使用此优惠券哦！"
                            it.enable = false
                            disableMachineCoupons.add(it)
                        }

                    }else{
                        it.description = "该商品不可使用此优惠券哦！"
                        it.enable = false
                        disableMachineCoupons.add(it)
                    }
                }
                CouponType.COUPON_EXCLUSIVE ->{
                    // Keeps the allowed resources whose source_type equals the condition's
                    // allow_source_type, then checks whether any of their source_id values equals
                    // the condition's id. Example: allow_source_type 2, id 7 and resources
                    // (2,7),(3,9) give a match, while (3,7) alone does not. A null allow_resource
                    // or null allow_source_type never matches.
                    if (it.allow_resource?.mapNotNull { allowResource ->
                            if (couponCondition.allow_source_type != null){
                                if(allowResource.source_type == couponCondition.allow_source_type){
                                    allowResource
                                }else{
                                    null
                                }
                            }else{
                                null
                            }
                        }?.map { matchedResource -> matchedResource.source_id }?.contains(couponCondition.id) == true){
                        // A matched exclusive coupon still has to pass the same time and price
                        // checks as a common one, but on success it goes into the priority bucket.
                        if(!it.isEffectTimeType() || it.isEffectTimeStart()){
                            if (it.condition <= (couponCondition.price ?: 0)){
                                it.enable = true
                                enableMachinesPriorityCoupons.add(it)
                            }else{
                                it.description = "未达到可使用额度哦！"
                                it.enable = false
                                disableMachineCoupons.add(it)
                            }
                        }else{
                            it.description = "该商品不可使用此优惠券哦！"
                            it.enable = false
                            disableMachineCoupons.add(it)
                        }

                    }else{
                        it.description = "该商品不可使用此优惠券哦！"
                        it.enable = false
                        disableMachineCoupons.add(it)
                    }
                }
                // Free-postage coupons are added to neither list, so they are absent from both
                // halves of the returned pair and their flags are not changed.
                CouponType.COUPON_FREE_POSTAGE ->{

                }
                else ->{
                    // Any other type, including gacha and limit coupons, is rejected for a machine
                    // purchase with the not-applicable message.
                    it.description = "该商品不可使用此优惠券哦！"
                    it.enable = false
                    disableMachineCoupons.add(it)
                }
            }

        }
        val enableMachineCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()

        // The comparator subtracts the first coupon's deduct from the second's after toInt(),
        // which orders the list from highest to lowest. Example: 10, 30, 20 becomes 30, 20, 10.
        // Coupons whose toInt() values are equal keep their incoming order, because sortWith on a
        // MutableList is stable.
        enableMachinesPriorityCoupons.sortWith{
            machineCoupon, machineCoupon1 ->  machineCoupon1.deduct.toInt() - machineCoupon.deduct.toInt()
        }
        enableMachinesCoupons.sortWith{
            machineCoupon, machineCoupon1 ->  machineCoupon1.deduct.toInt() - machineCoupon.deduct.toInt()
        }

        // Adding the priority bucket first puts every enabled exclusive coupon ahead of every
        // enabled common one, whatever their deduct values.
        enableMachineCoupons.addAll(enableMachinesPriorityCoupons)
        enableMachineCoupons .addAll( enableMachinesCoupons)
        return Pair(enableMachineCoupons,disableMachineCoupons)
    }

    /**
     * Returns null only when the response or its list is null; otherwise a new list in the
     * original order holding just the COUPON_EXCLUSIVE coupons, possibly empty, without reading or
     * setting enable.
     */
    fun filterExclusiveCoupons(couponResponseBean: CouponResponseBean?): MutableList<CouponResponseBean.CouponsBean>? {
        val coupons = couponResponseBean?.coupons ?: return null
        val exclusiveCoupons = mutableListOf<CouponResponseBean.CouponsBean>()
        coupons.forEach { coupon ->
            if (coupon.type == CouponType.COUPON_EXCLUSIVE) {
                exclusiveCoupons.add(coupon)
            }
        }
        return exclusiveCoupons
    }
    /**
     * Follows the same steps and ordering as the machine partition, but accepts COUPON_GACHA and
     * COUPON_GACHA_COMMON as common types instead of the machine ones, so machine-only coupons
     * fall to the rejecting branch here.
     */
    fun partitionGachaCoupons(couponResponseBean: CouponResponseBean?, couponCondition: CouponCondition): Pair<MutableList<CouponResponseBean.CouponsBean>, MutableList<CouponResponseBean.CouponsBean>> {
        val disableGachaCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()
        val enableGachasPriorityCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()
        val enableGachasCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()
        couponResponseBean?.coupons?.forEach {
            when(it.type){
                CouponType.COUPON_REDUCED,CouponType.COUPON_DEDUCT_V2_ALL,CouponType.COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY,CouponType.COUPON_GACHA,CouponType.COUPON_GACHA_COMMON ->{
                    if (couponCondition.allowCommon == true){
                        if(!it.isEffectTimeType() || it.isEffectTimeStart()){
                            if (it.condition <= (couponCondition.price ?: 0)){
                                it.enable = true
                                enableGachasCoupons.add(it)
                            }else{
                                it.description = "未达到可使用额度哦！"
                                it.enable = false
                                disableGachaCoupons.add(it)
                            }
                        }else{
                            it.description = "该商品不可使用此优惠券哦！"
                            it.enable = false
                            disableGachaCoupons.add(it)
                        }

                    }else{
                        // When allowCommon is not true, this path sets a message specific to
                        // common coupons rather than the generic not-applicable text used by the
                        // machine partition.
                        it.description = " 该蛋机不可使用通用券哦！"
                        it.enable = false
                        disableGachaCoupons.add(it)
                    }
                }
                CouponType.COUPON_EXCLUSIVE ->{
                    // Exclusive matching is identical to the machine path: the coupon must list a
                    // resource with the condition's source type and id.
                    if (it.allow_resource?.mapNotNull { allowResource ->
                            if (couponCondition.allow_source_type != null){
                                if(allowResource.source_type == couponCondition.allow_source_type){
                                    allowResource
                                }else{
                                    null
                                }
                            }else{
                                null
                            }
                        }?.map { matchedResource -> matchedResource.source_id }?.contains(couponCondition.id) == true){
                        if(!it.isEffectTimeType() || it.isEffectTimeStart()){
                            if (it.condition <= (couponCondition.price ?: 0)){
                                it.enable = true
                                enableGachasPriorityCoupons.add(it)
                            }else{
                                it.description = "未达到可使用额度哦！"
                                it.enable = false
                                disableGachaCoupons.add(it)
                            }
                        }else{
                            it.description = "该商品不可使用此优惠券哦！"
                            it.enable = false
                            disableGachaCoupons.add(it)
                        }

                    }else{
                        it.description = "该商品不可使用此优惠券哦！"
                        it.enable = false
                        disableGachaCoupons.add(it)
                    }
                }
                // As in the machine partition, free-postage coupons are left out of both returned
                // lists.
                CouponType.COUPON_FREE_POSTAGE ->{

                }
                else ->{
                    // Rejects every remaining type, such as machine-specific coupons, with the
                    // not-applicable message.
                    it.description = "该商品不可使用此优惠券哦！"
                    it.enable = false
                    disableGachaCoupons.add(it)
                }
            }

        }
        val enableGachaCoupons:MutableList<CouponResponseBean.CouponsBean> = mutableListOf()

        // Both enabled buckets are ordered by deduct from highest to lowest, with the same stable
        // tie handling as the machine partition.
        enableGachasPriorityCoupons.sortWith{
                machineCoupon, machineCoupon1 ->  machineCoupon1.deduct.toInt() - machineCoupon.deduct.toInt()
        }
        enableGachasCoupons.sortWith{
                machineCoupon, machineCoupon1 ->  machineCoupon1.deduct.toInt() - machineCoupon.deduct.toInt()
        }

        // Exclusive coupons come first, so the first element of the returned pair starts with the
        // priority bucket.
        enableGachaCoupons.addAll(enableGachasPriorityCoupons)
        enableGachaCoupons .addAll( enableGachasCoupons)
        return Pair(enableGachaCoupons,disableGachaCoupons)
    }

    /**
     * Accepts COUPON_DEDUCT_V2_YIFAN_ONLY and both the machine-common and gacha-common types as
     * common coupons. The plain COUPON_MACHINE and COUPON_GACHA types are not in that branch, so
     * they reach the else branch and are rejected.
     */
    fun partitionYifanCoupons(
        couponResponseBean: CouponResponseBean?,
        couponCondition: CouponCondition,
    ): Pair<MutableList<CouponResponseBean.CouponsBean>, MutableList<CouponResponseBean.CouponsBean>> {
        // The bucket names are shared with the machine partition, but here they hold the coupons
        // for the yifan context.
        val disableMachineCoupons = mutableListOf<CouponResponseBean.CouponsBean>()
        val enableMachinesPriorityCoupons = mutableListOf<CouponResponseBean.CouponsBean>()
        val enableMachinesCoupons = mutableListOf<CouponResponseBean.CouponsBean>()
        couponResponseBean?.coupons?.forEach {
            when (it.type) {
                CouponType.COUPON_REDUCED, CouponType.COUPON_DEDUCT_V2_ALL, CouponType.COUPON_DEDUCT_V2_YIFAN_ONLY, CouponType.COUPON_MACHINE_COMMON, CouponType.COUPON_GACHA_COMMON -> {
                    if (couponCondition.allowCommon == true) {
                        if (!it.isEffectTimeType() || it.isEffectTimeStart()) {
                            if (it.condition <= (couponCondition.price ?: 0)) {
                                it.enable = true
                                enableMachinesCoupons.add(it)
                            } else {
                                it.description = "未达到可使用额度哦！"
                                it.enable = false
                                disableMachineCoupons.add(it)
                            }
                        } else {
                            it.description = "该商品不可使用此优惠券哦！"
                            it.enable = false
                            disableMachineCoupons.add(it)
                        }

                    } else {
                        it.description = " 该商品不可使用通用券哦！"
                        it.enable = false
                        disableMachineCoupons.add(it)
                    }
                }
                CouponType.COUPON_EXCLUSIVE -> {
                    if (it.allow_resource?.mapNotNull { allowResource ->
                            if (couponCondition.allow_source_type != null) {
                                if (allowResource.source_type == couponCondition.allow_source_type) {
                                    allowResource
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }?.map { matchedResource -> matchedResource.source_id }?.contains(couponCondition.id) == true) {
                        if (!it.isEffectTimeType() || it.isEffectTimeStart()) {
                            if (it.condition <= (couponCondition.price ?: 0)) {
                                it.enable = true
                                enableMachinesPriorityCoupons.add(it)
                            } else {
                                it.description = "未达到可使用额度哦！"
                                it.enable = false
                                disableMachineCoupons.add(it)
                            }
                        } else {
                            it.description = "该商品不可使用此优惠券哦！"
                            it.enable = false
                            disableMachineCoupons.add(it)
                        }

                    } else {
                        it.description = "该商品不可使用此优惠券哦！"
                        it.enable = false
                        disableMachineCoupons.add(it)
                    }
                }

                CouponType.COUPON_FREE_POSTAGE -> {

                }

                else -> {
                    // Rejects the types not listed above, including
                    // COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY, with the not-applicable message.
                    it.description = "该商品不可使用此优惠券哦！"
                    it.enable = false
                    disableMachineCoupons.add(it)
                }
            }

        }
        val enableMachineCoupons = mutableListOf<CouponResponseBean.CouponsBean>()
        // Both enabled buckets are ordered by deduct from highest to lowest after toInt(), and
        // equal values keep their incoming order.
        enableMachinesPriorityCoupons.sortWith { machineCoupon, machineCoupon1 ->
            machineCoupon1.deduct.toInt() - machineCoupon.deduct.toInt()
        }
        enableMachinesCoupons.sortWith { machineCoupon, machineCoupon1 ->
            machineCoupon1.deduct.toInt() - machineCoupon.deduct.toInt()
        }

        // The result lists enabled exclusive coupons first, then enabled common ones, with every
        // rejected coupon in the second element.
        enableMachineCoupons.addAll(enableMachinesPriorityCoupons)
        enableMachineCoupons.addAll(enableMachinesCoupons)
        return Pair(enableMachineCoupons, disableMachineCoupons)
    }

}
