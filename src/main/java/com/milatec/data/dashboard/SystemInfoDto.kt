package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/** system.info: the fields the dashboard's system card shows. */
data class SystemInfoDto(
    val version: String,
    val model: String?,
    val manufacturer: String?,
    @SerializedName("physical_cores") val physicalCores: Int?,
    val cores: Int?,
    val physmem: Long?,
    @SerializedName("uptime_seconds") val uptimeSeconds: Double?,
    val loadavg: List<Double>?,
)
