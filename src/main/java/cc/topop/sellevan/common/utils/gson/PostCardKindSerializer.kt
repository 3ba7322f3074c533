/*
 * Gson adapter for PostCardKind: PostCardKind.build turns the JSON int into a constant, and
 * serialize writes the constant's kind back as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.PostCardKind
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PostCardKindSerializer : JsonDeserializer<PostCardKind>, JsonSerializer<PostCardKind> {
    /**
     * asInt also reads "5" as 5; a string that is not a number throws NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PostCardKind? {
        // An unknown wire value gives null rather than an error.
        return PostCardKind.build(json.asInt)
    }

    override fun serialize(
            src: PostCardKind?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // kind goes on the wire, not the name.
        return JsonPrimitive(src?.kind)
    }
}
