/*
 * Part of the backend stand-in (see BackendStandIn): the answers for the account jobs (log in with WeChat, bind a phone, bind WeChat).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * The WeChat accounts the server knows, by the auth code WeChat hands the app for them, with the user each logs in
 * (the stand-in's own user once bound, or a user made by the account's first login, without a phone). The new-user
 * prize comes with the first login a WeChat account completes. [session] is the user of the last login made here
 * when it is not the stand-in's own user: /v1/me/info answers it while its token holds.
 */
internal class AccountState {
    val wechat = HashMap<String, JsonObject>()
    val prized = HashSet<Long>()
    var nextUserId = 20001L
    var nextUnionId = 1
    var session: Pair<String, JsonObject>? = null
}

internal fun BackendStandIn.accountState() = state("account") { AccountState() }

internal fun BackendStandIn.accountAnswers(call: Call): MockResponse? = when {
    call.method == "POST" && call.path == "/v2/authenticate/wechat" -> wechatLogin(call)
    call.method == "POST" && call.path == "/v2/authenticate/wechat/mobile" -> wechatBindMobile(call.json)
    call.method == "POST" && call.path == "/v1/me/link/wechat" && loggedIn(call.request) -> linkWechat(call)
    call.path == "/v1/me/info" && loggedIn(call.request) -> accountState().session?.takeIf { it.first == token }?.let { ok(it.second) }
    else -> null
}

private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

/** The user the request's token belongs to. */
private fun BackendStandIn.currentUser(): JsonObject = accountState().session?.takeIf { it.first == token }?.second ?: user

/** A WeChat account's user takes its union id and shows as bound. */
private fun BackendStandIn.bindTo(owner: JsonObject, code: String) {
    val state = accountState()
    val union = state.wechat[code]?.get("union_id") ?: owner.get("union_id")?.takeIf { it.isJsonPrimitive }
    owner.addProperty("union_id", union?.asString ?: "union-${state.nextUnionId++}")
    owner.addProperty("isBindWeixin", true)
    owner.addProperty("wechat_name", "微信用户")
    state.wechat[code] = owner
}

/**
 * POST v2/authenticate/wechat: the code's account logs in when its user has a phone; a code the server has not seen
 * makes a new user without one. A user without a phone gets no token (mobile_exist=false). A login by the user
 * already logged in keeps the session's token.
 */
private fun BackendStandIn.wechatLogin(call: Call): MockResponse {
    val state = accountState()
    val code = call.json?.text("code") ?: return envelope(0, "微信授权失败", null)
    val account = state.wechat.getOrPut(code) {
        JsonObject().apply {
            addProperty("id", state.nextUserId++)
            addProperty("nickname", "微信用户${state.nextUserId - 1}")
            addProperty("image", "")
            addProperty("level", 1)
            addProperty("exp", 0)
            addProperty("next_level_exp", "50")
            addProperty("gold", 0)
            addProperty("points", 0)
            addProperty("union_id", "union-${state.nextUnionId++}")
            addProperty("isBindWeixin", true)
            addProperty("wechat_name", "微信用户")
        }
    }
    val answer = JsonObject().apply { addProperty("union_id", account.get("union_id").asString) }
    if (account.text("mobile") == null) {
        answer.addProperty("mobile_exist", false)
        return ok(answer)
    }
    answer.addProperty("mobile_exist", true)
    if (loggedIn(call.request) && currentUser() === account) {
        answer.addProperty("token", token)
        return ok(answer)
    }
    return loggedInAs(account, answer)
}

/** POST v2/authenticate/wechat/mobile: the phone, with the code last sent to it, is bound to the WeChat account (to the stand-in's user when the phone is theirs) and logs in. */
private fun BackendStandIn.wechatBindMobile(req: JsonObject?): MockResponse {
    val state = accountState()
    val code = req?.text("bind_string")
    val account = code?.let { state.wechat[it] } ?: return envelope(0, "微信授权已失效，请重新登录", null)
    val mobile = req.text("mobile")
    val sms = req.text("verification_code")
    if (mobile == null || sms == null || smsCodes[mobile] != sms) return envelope(0, "验证码错误", null)
    smsCodes.remove(mobile)
    val owner = if (user.text("mobile") == mobile) user.also { bindTo(it, code) } else account
    owner.addProperty("mobile", mobile)
    return loggedInAs(owner, JsonObject().apply {
        addProperty("mobile_exist", true)
        addProperty("union_id", owner.get("union_id").asString)
    })
}

/** A new token for [owner]; the first login of a WeChat account's user brings the new-user prize notice. */
private fun BackendStandIn.loggedInAs(owner: JsonObject, answer: JsonObject): MockResponse {
    val state = accountState()
    login()
    state.session = if (owner === user) null else token!! to owner
    answer.addProperty("token", token)
    val json = JsonObject()
    json.addProperty("code", 1)
    json.addProperty("message", "ok")
    json.add("data", answer)
    if (state.prized.add(owner.get("id").asLong)) json.add("notices", JsonArray().apply {
        add(JsonObject().apply { addProperty("title", "新人奖励"); addProperty("content", "新人礼包已发放到账户") })
    })
    return raw(gson.toJson(json))
}

/** POST /v1/me/link/wechat: binds the code's WeChat account to the logged-in user, unless it is another user's. */
private fun BackendStandIn.linkWechat(call: Call): MockResponse {
    val code = call.json?.text("code") ?: return envelope(0, "微信授权失败", null)
    val owner = currentUser()
    val account = accountState().wechat[code]
    if (account != null && account !== owner) return envelope(0, "该微信已绑定其他账号", null)
    bindTo(owner, code)
    return ok(JsonObject())
}

/** An account made earlier: the stand-in's user, with phone [mobile], has bound the WeChat account behind [code]. */
fun BackendStandIn.bindWechat(code: String, mobile: String) = synchronized(this) {
    user.addProperty("mobile", mobile)
    bindTo(user, code)
}
