package unnamed

/** Adapter: another name the code gives its icon path builder. */
class VectorPath(unused: Int) : IconPathBuilder(unused)
