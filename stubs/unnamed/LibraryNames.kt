package unnamed

// Adapter: the code's names for library types, joined to the real libraries.

/** Gson, as the data layer names it. */
typealias JsonCodec = com.google.gson.Gson
