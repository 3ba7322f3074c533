/*
 * Gson adapter for WalletActionType: deserialize passes the element's string to
 * WalletActionType.buildAction, and serialize writes the constant's action property as a
 * primitive. The adapter holds no state.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.local.enumtype.WalletActionType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class WalletActionTypeSerializer : JsonDeserializer<WalletActionType>, JsonSerializer<WalletActionType> {
    /**
     * asString makes a JSON number into text, so 12 reaches buildAction as "12".
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): WalletActionType? {
        // An unknown action maps to WalletActionType.Unkown.
        return WalletActionType.buildAction(json.asString)
    }

    override fun serialize(
            src: WalletActionType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Writes action rather than the constant's name.
        return JsonPrimitive(src?.action)
    }
}
