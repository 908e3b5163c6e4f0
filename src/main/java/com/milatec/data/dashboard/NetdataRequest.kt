package com.milatec.data.dashboard

/**
 * The graphs asked for and the time window, sent as the two params of reporting.netdata_get_data.
 */
data class NetdataRequest(
    val graphs: List<GraphRequest>,
    val query: QueryRequest,
)
