/*
 * Gson adapter between CellStatus and the JSON int: deserialize hands the number to
 * CellStatus.build, and serialize writes the constant's status back.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.CellStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CellStatusSerializer : JsonDeserializer<CellStatus>, JsonSerializer<CellStatus> {
    /**
     * asInt also parses a numeric string, so "2" reads as 2; any other string throws
     * NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): CellStatus? {
        // An unknown wire value gives null rather than an error.
        return CellStatus.build(json.asInt)
    }

    override fun serialize(
            src: CellStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // The status property becomes a JSON primitive.
        return JsonPrimitive(src?.status)
    }
}
