/*
 * Converts a TipKind to and from a bare JSON number for Gson. deserialize reads the element as an
 * int and hands it to TipKind.build. serialize writes the value from getKind back as a primitive,
 * so each call mirrors the other.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.TipKind
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TipKindSerializer : JsonDeserializer<TipKind>, JsonSerializer<TipKind> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): TipKind? {
        return TipKind.build(json.asInt)
    }

    override fun serialize(
            src: TipKind?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.getKind())
    }
}
