package unnamed

/** Adapter: another name the code gives its solid-colour brush. */
class SolidFill(color: Long) : SolidBrush(color)
