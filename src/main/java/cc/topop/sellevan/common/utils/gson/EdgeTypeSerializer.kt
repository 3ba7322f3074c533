/*
 * Gson adapter for EdgeType: deserialize passes the element's string to EdgeType.build, and
 * serialize writes the constant's edge property back as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.EdgeType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EdgeTypeSerializer : JsonDeserializer<EdgeType>, JsonSerializer<EdgeType> {
    /**
     * asString also accepts a JSON number, so 3 reaches build as "3"; a JSON object throws.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): EdgeType? {
        // An unknown wire value gives null rather than an error.
        return EdgeType.build(json.asString)
    }

    override fun serialize(
            src: EdgeType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Writes edge rather than the enum constant's name.
        return JsonPrimitive(src?.edge)
    }
}
