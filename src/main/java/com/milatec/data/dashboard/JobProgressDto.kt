/*
 * Wraps a job's completion percent, which is null when absent.
 */
package com.milatec.data.dashboard

data class JobProgressDto(
    val percent: Int?,
)
