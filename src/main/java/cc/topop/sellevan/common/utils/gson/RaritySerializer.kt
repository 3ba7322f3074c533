/*
 * Gson adapter for RarityType: RarityType.build maps the JSON int, and serialize writes the
 * constant's type property as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.RarityType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class RaritySerializer : JsonDeserializer<RarityType>, JsonSerializer<RarityType> {
    /**
     * asInt cuts a fraction, so 3.9 reads as 3; a quoted "3" also reads as 3.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): RarityType? {
        // An unknown wire value gives null rather than an error.
        return RarityType.build(json.asInt)
    }

    override fun serialize(
            src: RarityType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // The constant's name is never written, only type.
        return JsonPrimitive(src?.type)
    }
}
