/*
 * Gson adapter between AssistBoxStatus and its JSON number: the element's int goes through
 * AssistBoxStatus.build on reading, and the constant's status field is emitted as a primitive on
 * writing.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.AssistBoxStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AssistBoxStatusSerializer : JsonDeserializer<AssistBoxStatus>, JsonSerializer<AssistBoxStatus> {
    /**
     * A quoted "1" also reads as 1, and 1.9 truncates to 1; text that is not a number throws
     * NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): AssistBoxStatus? {
        // An unknown wire value gives null rather than an error.
        return AssistBoxStatus.build(json.asInt)
    }

    override fun serialize(
            src: AssistBoxStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.status)
    }
}
