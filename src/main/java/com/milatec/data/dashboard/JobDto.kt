/*
 * Holds a job's state, with optional progress and error values.
 */
package com.milatec.data.dashboard

data class JobDto(
    val state: String,
    val progress: JobProgressDto?,
    val error: String?,
)
