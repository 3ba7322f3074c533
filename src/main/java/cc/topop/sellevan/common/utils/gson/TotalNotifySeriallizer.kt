/*
 * Decides how Gson builds ItemBean objects. It reads the numeric "type" field and parses the whole
 * JSON again with the shared GLOBAL_GSON, using an ItemBean type whose payload matches that code.
 * Serialization hands the object straight to the same shared instance.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.base.BaseBeanNoData.ReceiveBean.ItemBean
import cc.topop.sellevan.bean.base.BaseBeanNoData.ReceiveBean.ItemBean.TypeGachaBean
import cc.topop.sellevan.bean.base.BaseBeanNoData.ReceiveBean.ItemBean.TypePointBean
import cc.topop.sellevan.bean.responsebean.CouponResponseBean.CouponsBean
import cc.topop.sellevan.common.utils.Constants

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Gson calls this when it is registered as the adapter for ItemBean<Any>.
 */
class TotalNotifySeriallizer : JsonSerializer<BaseBeanNoData.ReceiveBean.ItemBean<Any>>,
 JsonDeserializer<BaseBeanNoData.ReceiveBean.ItemBean<Any>> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): BaseBeanNoData.ReceiveBean.ItemBean<Any> {
        // The "type" field must be present as a number. If it is missing, Gson returns null here
        // and the call fails.
        val item = json.asJsonObject.getAsJsonPrimitive("type").asInt
        return if (BaseBeanNoData.ReceiveBean.ItemBean.TYPE_POINT == item) {
            Constants.GLOBAL_GSON.fromJson(json, object : TypeToken<ItemBean<TypePointBean?>?>() {}.type)
        } else if (BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GACHA == item) {
            Constants.GLOBAL_GSON.fromJson(json, object : TypeToken<ItemBean<TypeGachaBean?>?>() {}.type)
        } else if (BaseBeanNoData.ReceiveBean.ItemBean.TYPE_COUPON == item) {
            Constants.GLOBAL_GSON.fromJson(json, object : TypeToken<ItemBean<CouponsBean?>?>() {}.type)
        } else {
            // Unknown type codes still parse, but the payload stays untyped.
            Constants.GLOBAL_GSON.fromJson(json, object : TypeToken<ItemBean<Any?>?>() {}.type)
        }
    }

    override fun serialize(
        src: ItemBean<Any>?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Converts with GLOBAL_GSON and ignores the context that is passed in.
        return Constants.GLOBAL_GSON.toJsonTree(src)
    }
}
