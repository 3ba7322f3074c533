package cc.topop.sellevan.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Own url router used by RouterUtils: maps a `sellevan://…` url to the Activity class of the matching pattern.
 * `:NAME` path parts of the pattern become intent extras named NAME, query parameters become extras too
 * (whole-number values are put as Int, others as String).
 */
class UrlRouter private constructor(
    private val context: Context,
    private val routes: Map<String, Class<*>>
) {
    companion object {
        fun create(context: Context, routes: Map<String, Class<*>>): UrlRouter = UrlRouter(context, routes)

        private fun segments(url: String): List<String> =
            url.substringBefore('#').substringBefore('?').substringAfter("://").trimEnd('/').split('/')
    }

    /** Returns the route for [url], or null when no pattern matches. */
    fun resolve(url: String): Route? {
        val parts = segments(url)
        for ((pattern, target) in routes) {
            val names = segments(pattern)
            if (names.size != parts.size) continue
            val params = LinkedHashMap<String, String>()
            val matches = names.indices.all { i ->
                if (names[i].startsWith(":")) {
                    params[names[i].substring(1)] = Uri.decode(parts[i]); true
                } else names[i] == parts[i]
            }
            if (!matches) continue
            val intent = Intent(context, target)
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                for (key in uri.queryParameterNames) {
                    uri.getQueryParameter(key)?.let { params[key] = it }
                }
            }
            for ((key, value) in params) {
                val number = value.toIntOrNull()
                if (number != null) intent.putExtra(key, number) else intent.putExtra(key, value)
            }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return Route(context, intent)
        }
        return null
    }

    class Route(private val context: Context, val intent: Intent) {
        /** Lets the caller adjust the intent before [start]. */
        fun editIntent(block: (Intent) -> Unit): Route {
            block(intent)
            return this
        }

        fun start() {
            context.startActivity(intent)
        }
    }
}
