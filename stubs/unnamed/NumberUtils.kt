package unnamed

/** Adapter: Kotlin's coerceIn for longs under the code's name. */
object NumberUtils {
    @JvmStatic fun clamp(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
}
