/*
 * Gson adapter between AllowCouponType and its JSON number: reading passes the element's int to
 * AllowCouponType.build, and writing emits the constant's type field as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AllowCouponTypeSerializer : JsonDeserializer<AllowCouponType>, JsonSerializer<AllowCouponType> {
    /**
     * asInt also parses a string such as "2" and truncates 2.7 to 2; a non-numeric string throws
     * NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): AllowCouponType? {
        // An unknown wire value gives null rather than an error.
        return AllowCouponType.build(json.asInt)
    }

    override fun serialize(
            src: AllowCouponType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.type)
    }
}
