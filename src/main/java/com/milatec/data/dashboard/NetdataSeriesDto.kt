/*
 * Holds a named series with legend labels, nested Double rows and an optional identifier.
 */
package com.milatec.data.dashboard

data class NetdataSeriesDto(
    val name: String,
    val legend: List<String>,
    val data: List<List<Double>>,
    val identifier: String? = null,
)
