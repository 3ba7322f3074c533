/*
 * Turns home-card JSON into typed HomeCard objects by reading the card's "type" field, resolving
 * it through HomeCardType.buildType and choosing which payload class fills the generic parameter.
 * Each branch parses the same element again with Constants.GLOBAL_GSON using a concrete TypeToken,
 * then calls copy with the resolved type. Serialisation skips all of this and hands the object
 * straight to the shared Gson.
 */
package cc.topop.sellevan.common.utils.gson

import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.HomeCardDetail
import cc.topop.sellevan.bean.responsebean.HomeCardType
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.Raffle
import cc.topop.sellevan.common.utils.Constants
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class HomeCardDetailSerializer : JsonDeserializer<HomeCard<*>>, JsonSerializer<HomeCard<*>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HomeCard<*>? {
        // Only the string field "type" decides the payload; a null json gives a null type string,
        // which buildType receives as it is.
        val type = json?.asJsonObject?.getAsJsonPrimitive("type")?.asString
        val homeCardType = HomeCardType.buildType(type)
        when (homeCardType) {
            HomeCardType.Type_Button,
            HomeCardType.Type_Ad,
            HomeCardType.Type_Mystical,
            HomeCardType.Type_Topic_Button,
            HomeCardType.Type_Half_Cards,
            HomeCardType.Type_Left,
            HomeCardType.Type_Right_Top,
            HomeCardType.Type_Right_Bottom,
            HomeCardType.Type_Cheap_Reserve -> {
                // An explicit TypeToken keeps the generic argument at runtime, so the payload is
                // built as HomeBlock instead of Gson's default map form.
                return Constants.GLOBAL_GSON.fromJson<HomeCard<HomeBlock>>(
                    json,
                    object : TypeToken<HomeCard<HomeBlock>>() {}.type
                ).copy(homeCardType)
            }
            HomeCardType.Type_Topic,
            HomeCardType.Type_New_Item -> {
                // Topic and new-item cards share the Machine payload.
                return Constants.GLOBAL_GSON.fromJson<HomeCard<Machine>>(
                    json,
                    object : TypeToken<HomeCard<Machine>>() {}.type
                )
                    .copy(homeCardType)//扭蛋机器详情
            }
            HomeCardType.Type_Raffle -> {
                return Constants.GLOBAL_GSON.fromJson<HomeCard<Raffle>>(
                    json,
                    object : TypeToken<HomeCard<Raffle>>() {}.type
                )
                    .copy(homeCardType)//抽赏详情

            }
            HomeCardType.Type_Rank_List -> {
                // Rank lists nest one level deeper: each payload is a HomeCardDetail wrapping
                // Machine.
                return Constants.GLOBAL_GSON.fromJson<HomeCard<HomeCardDetail<Machine>>>(
                    json,
                    object : TypeToken<HomeCard<HomeCardDetail<Machine>>>() {}.type
                )
                    .copy(homeCardType)//排行榜详情
            }
            else -> {
                // Unrecognised types give null rather than an error, so such a card becomes null
                // in the parsed result.
                return null
            }
        }
    }

    override fun serialize(
        src: HomeCard<*>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return Constants.GLOBAL_GSON.toJsonTree(src)
    }
}
