/*
 * Holds a pool's size as a Long, plus optional topology and scan details.
 */
package com.milatec.data.dashboard

data class PoolDetailDto(
    val size: Long,
    val topology: TopologyDto?,
    val scan: ScanDto?,
)
