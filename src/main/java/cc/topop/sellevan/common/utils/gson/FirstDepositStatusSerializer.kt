/*
 * Lets Gson read FirstDepositStatus from a JSON int through FirstDepositStatus.build and write it
 * back as the constant's status, so the model field holds the enum rather than the raw number.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.FirstDepositStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FirstDepositStatusSerializer : JsonDeserializer<FirstDepositStatus>, JsonSerializer<FirstDepositStatus> {
    /**
     * asInt accepts "0" as well as 0; text that is not a number throws NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): FirstDepositStatus? {
        // An unknown wire value gives null rather than an error.
        return FirstDepositStatus.build(json.asInt)
    }

    override fun serialize(
            src: FirstDepositStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.status)
    }
}
