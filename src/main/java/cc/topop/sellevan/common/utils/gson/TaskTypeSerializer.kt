/*
 * Gson adapter for TaskType: TaskType.build maps the JSON int in, and the constant's type property
 * is written out as a JSON primitive.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.TaskType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TaskTypeSerializer : JsonDeserializer<TaskType>, JsonSerializer<TaskType> {
    /**
     * Quoted numbers parse too, so "6" reads as 6; other text throws NumberFormatException.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): TaskType? {
        // An unknown wire value gives null rather than an error.
        return TaskType.build(json.asInt)
    }

    override fun serialize(
            src: TaskType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // Only type is written, not the constant's name.
        return JsonPrimitive(src?.type)
    }
}
