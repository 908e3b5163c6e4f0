package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime

/** The query filters the *.query calls take: a list of [field, operator, value] conditions. */
object Filters {
    /**
     * Wraps one condition in an outer list, so wrap(condition("a", "=", 1)) gives [["a", "=", 1]].
     */
    fun wrap(condition: Any?): List<Any?> = listOf(condition)

    fun condition(field: String, operator: String, value: Any?): List<Any?> = listOf(field, operator, value)
}

typealias ListUtils = Filters

object Timestamps {
    /**
     * Epoch milliseconds of a server time: {"$date": ms}, a number in seconds or milliseconds
     * (above 10^10 taken as milliseconds) or an ISO-8601 string with an offset; null otherwise.
     */
    fun parseMillis(element: JsonElement?): Long? = runCatching {
        when {
            // A missing $date key yields null; a value that is not a number throws, and
            // runCatching turns that into null.
            element is JsonObject -> element.get("\$date")?.asLong
            // Up to 10^10 counts as seconds, so 1700000000 becomes 1700000000000 ms.
            element is JsonPrimitive && element.isNumber -> element.asLong.let { if (it > 10_000_000_000L) it else it * 1000L }
            element is JsonPrimitive && element.isString -> OffsetDateTime.parse(element.asString).toInstant().toEpochMilli()
            else -> null
        }
    }.getOrNull()
}
