/*
 * Converts MangHeStatus for Gson: MangHeStatus.build maps the JSON int in, and the constant's
 * status is written out as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.MangHeStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MangHeStatusSerializer : JsonDeserializer<MangHeStatus>, JsonSerializer<MangHeStatus> {
    /**
     * asInt parses a quoted number such as "3" as 3 and truncates 3.5 to 3.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): MangHeStatus? {
        // An unknown wire value gives null rather than an error.
        return MangHeStatus.build(json.asInt)
    }

    override fun serialize(
            src: MangHeStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Only status is written, not the constant's name.
        return JsonPrimitive(src?.status)
    }
}
