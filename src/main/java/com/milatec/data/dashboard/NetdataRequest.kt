package com.milatec.data.dashboard

/**
 * This class is private, so only code in this file can build requests.
 */
private data class NetdataRequest(
    val graphs: List<GraphRequest>,
    val query: QueryRequest,
)
