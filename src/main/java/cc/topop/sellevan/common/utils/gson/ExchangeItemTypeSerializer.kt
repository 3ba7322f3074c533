/*
 * Gson adapter for PointsStoreTabType, read from a JSON int through buildType and written back
 * from the constant's type property. ExchangeProductSerializer registers it on the inner Gson that
 * reads exchange products.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.PointsStoreTabType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ExchangeItemTypeSerializer : JsonDeserializer<PointsStoreTabType>, JsonSerializer<PointsStoreTabType> {
    /**
     * asInt reads a numeric string such as "1" as 1.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PointsStoreTabType? {
        // An unknown wire value gives null rather than an error.
        return PointsStoreTabType.buildType(json.asInt)
    }

    override fun serialize(
            src: PointsStoreTabType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.type)
    }
}
