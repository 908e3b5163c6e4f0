/*
 * Describes a boot pool's status, size and allocation, with an optional scan.
 */
package com.milatec.data.dashboard

internal data class BootPoolDto(
    val name: String,
    val status: String,
    val healthy: Boolean,
    val size: Long,
    val allocated: Long,
    val scan: ScanDto?,
)
