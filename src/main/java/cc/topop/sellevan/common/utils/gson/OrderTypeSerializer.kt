/*
 * Gson adapter for OrderType that reads the element's string through OrderType.build and writes
 * the constant's type property back as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.OrderType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class OrderTypeSerializer : JsonDeserializer<OrderType>, JsonSerializer<OrderType> {
    /**
     * A JSON number is read as its text, so 7 reaches build as "7"; a JSON object throws.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): OrderType? {
        // An unknown wire value gives null rather than an error.
        return OrderType.build(json.asString)
    }

    override fun serialize(
            src: OrderType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // type is written, not the enum name.
        return JsonPrimitive(src?.type)
    }
}
