/*
 * Gson adapter for DrawStatus: the JSON int goes through DrawStatus.build, and the constant's
 * status is written back as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.DrawStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class NoobDrawStatusSeriallizer : JsonDeserializer<DrawStatus>, JsonSerializer<DrawStatus> {
    /**
     * A numeric string such as "1" is read as 1; any other string throws NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): DrawStatus? {
        // An unknown wire value gives null rather than an error.
        return DrawStatus.build(json.asInt)
    }

    override fun serialize(
            src: DrawStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Only status is written, not the name.
        return JsonPrimitive(src?.status)
    }
}
