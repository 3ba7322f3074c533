package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.Blocks
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Blocks carries no typed payload of its own, so it is read and written field by field with a
 * plain Gson; the adapter only keeps the registration in HttpCenter from recursing.
 */
class BlocksSeriallizer : JsonDeserializer<Blocks>, JsonSerializer<Blocks> {
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Blocks? =
        gson.fromJson(json, Blocks::class.java)

    override fun serialize(src: Blocks?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        gson.toJsonTree(src)
}
