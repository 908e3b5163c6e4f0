package com.milatec.data.dashboard

/**
 * After and before bound the queried range; relative is sent as given.
 */
data class QueryRequest(
    val after: Long,
    val before: Long,
    val relative: Boolean
)
