package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.PointsStoreTabType
import cc.topop.sellevan.bean.responsebean.ExchangeProductData
import cc.topop.sellevan.bean.responsebean.PointsStoreCouponItem
import cc.topop.sellevan.bean.responsebean.PointsStoreProductItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Reads the "item_type" of an exchange product and parses its "item" as a coupon or as a product
 * (goods and tools), so ExchangeProductData gets the concrete payload its adapters check for.
 */
class ExchangeProductSerializer : JsonDeserializer<ExchangeProductData<*>>, JsonSerializer<ExchangeProductData<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ExchangeProductData<*>? {
        val itemType = json.asJsonObject.get("item_type")?.takeIf { it.isJsonPrimitive }?.asInt
        val type = when (PointsStoreTabType.buildType(itemType)) {
            PointsStoreTabType.TYPE_COUPON -> object : TypeToken<ExchangeProductData<PointsStoreCouponItem>>() {}.type
            else -> object : TypeToken<ExchangeProductData<PointsStoreProductItem>>() {}.type
        }
        return itemGson.fromJson(json, type)
    }

    // Gson matches this adapter for the parameterized types too, so going back through context
    // would recurse without end; the payload is read by a Gson that knows only the tab type.
    private val itemGson = GsonBuilder().registerTypeAdapter(PointsStoreTabType::class.java, ExchangeItemTypeSerializer()).create()

    override fun serialize(
        src: ExchangeProductData<*>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val type = when (src?.item) {
            is PointsStoreCouponItem -> object : TypeToken<ExchangeProductData<PointsStoreCouponItem>>() {}.type
            else -> object : TypeToken<ExchangeProductData<PointsStoreProductItem>>() {}.type
        }
        return itemGson.toJsonTree(src, type)
    }
}
