/*
 * Gson adapter for HomeCardType: the element's string goes through HomeCardType.buildType, and
 * serialize writes the constant's type property back as a primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.HomeCardType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class HomeCardTypeSerializer : JsonDeserializer<HomeCardType>, JsonSerializer<HomeCardType> {
    /**
     * asString turns a bare JSON number into its text, so 2 reaches buildType as "2"; a JSON
     * object throws.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): HomeCardType? {
        // An unknown wire value gives null rather than an error.
        return HomeCardType.buildType(json.asString)
    }

    override fun serialize(
            src: HomeCardType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Nothing but type is written.
        return JsonPrimitive(src?.type)
    }
}
