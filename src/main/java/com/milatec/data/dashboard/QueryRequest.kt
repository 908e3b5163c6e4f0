package com.milatec.data.dashboard

/**
 * Start and end bound the queried range; aggregate is sent as given.
 */
private data class QueryRequest(
    val start: Long,
    val end: Long,
    val aggregate: Boolean
)
