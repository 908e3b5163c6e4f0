package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName as xp1

/**
 * Annotated fields take their wire key from xp1; the others use the property name as written.
 */
data class PoolDto(
    val id: Int,
    val name: String,
    val status: String,
    val healthy: Boolean,
    @xp1("status_detail")
    val statusDetail: String?,
    val size: Long,
    val allocated: Long,
    val free: Long,
    val fragmentation: String?
)
