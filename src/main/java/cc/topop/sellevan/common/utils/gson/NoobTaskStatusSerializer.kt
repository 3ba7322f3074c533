/*
 * Gson adapter for NoobTaskStatus: deserialize maps the JSON int with NoobTaskStatus.build, and
 * serialize writes the constant's status as a JSON primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.NoobTaskStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class NoobTaskStatusSerializer : JsonDeserializer<NoobTaskStatus>, JsonSerializer<NoobTaskStatus> {
    /**
     * asInt truncates a fraction, so 2.5 reads as 2, and it accepts a quoted "2" as well.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): NoobTaskStatus? {
        // An unknown wire value gives null rather than an error.
        return NoobTaskStatus.build(json.asInt)
    }

    override fun serialize(
            src: NoobTaskStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // status is the only part of the constant that is written.
        return JsonPrimitive(src?.status)
    }
}
