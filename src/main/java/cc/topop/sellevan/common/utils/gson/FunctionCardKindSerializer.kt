/*
 * Gson adapter for FunctionCardKind: FunctionCardKind.build maps a JSON int on the way in, and the
 * constant's kind property is written on the way out.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FunctionCardKindSerializer : JsonDeserializer<FunctionCardKind>, JsonSerializer<FunctionCardKind> {
    /**
     * Quoted numbers work too, so "4" reads as 4; other strings throw NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): FunctionCardKind? {
        // An unknown wire value gives null rather than an error.
        return FunctionCardKind.build(json.asInt)
    }

    override fun serialize(
            src: FunctionCardKind?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // The wire value is kind, not the constant's name.
        return JsonPrimitive(src?.kind)
    }
}
