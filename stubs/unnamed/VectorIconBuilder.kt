package unnamed

/** Adapter: another name the code gives its vector icon builder. */
class VectorIconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int
) : IconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults)
