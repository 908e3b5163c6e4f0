package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Annotated fields take their wire key from SerializedName; the others use the property name as
 * written.
 */
data class PoolDto(
    val id: Int,
    val name: String,
    val status: String,
    val healthy: Boolean,
    @SerializedName("status_detail")
    val statusDetail: String?,
    val size: Long,
    val allocated: Long,
    val free: Long,
    val fragmentation: String?
)
