/*
 * Gson adapter for AchieveType: reading maps the element's string to a constant through
 * AchieveType.build, and writing puts the constant's type field back as a JSON primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.AchieveType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AchieveSeriallizer : JsonDeserializer<AchieveType>, JsonSerializer<AchieveType> {
    /**
     * asString also accepts a number, so both 3 and "3" reach build as "3".
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): AchieveType? {
        // An unknown wire value gives null rather than an error.
        return AchieveType.build(json.asString)
    }

    override fun serialize(
            src: AchieveType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.type)
    }
}
