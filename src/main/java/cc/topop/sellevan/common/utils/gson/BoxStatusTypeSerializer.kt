/*
 * Gson adapter between BoxStatusType and its JSON number: the element's int goes to
 * BoxStatusType.build when reading, and the constant's status field becomes a primitive when
 * writing.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.BoxStatusType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BoxStatusTypeSerializer : JsonDeserializer<BoxStatusType>, JsonSerializer<BoxStatusType> {
    /**
     * A quoted number such as "0" reads as 0 and a decimal is truncated toward zero; non-numeric
     * text throws NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): BoxStatusType? {
        // An unknown wire value gives null rather than an error.
        return BoxStatusType.build(json.asInt)
    }

    override fun serialize(
            src: BoxStatusType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.status)
    }
}
