/*
 * Holds a name with a list of identifiers that may be null.
 */
package com.milatec.data.dashboard

data class ReportingGraphDto(
    val name: String,
    val identifiers: List<String>?
)
