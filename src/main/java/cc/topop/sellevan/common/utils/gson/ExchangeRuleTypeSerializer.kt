/*
 * Gson adapter that reads ExchangeRuleType from the element's string through
 * ExchangeRuleType.build and writes the constant's type property back as a JSON primitive; it
 * keeps no state.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.ExchangeRuleType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ExchangeRuleTypeSerializer : JsonDeserializer<ExchangeRuleType>, JsonSerializer<ExchangeRuleType> {
    /**
     * A JSON number is turned into its text first, so 5 reaches build as "5".
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ExchangeRuleType? {
        // An unknown wire value gives null rather than an error.
        return ExchangeRuleType.build(json.asString)
    }

    override fun serialize(
            src: ExchangeRuleType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Writes type, not the constant's name.
        return JsonPrimitive(src?.type)
    }
}
