package unnamed

/** Adapter: Kotlin's coerceIn under the code's names. */
object Ranges {
    @JvmStatic fun clamp(value: Double, min: Double, max: Double) = value.coerceIn(min, max)
    @JvmStatic fun clampFloat(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}
